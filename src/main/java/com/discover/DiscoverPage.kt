package com.discover

/** 发现: the discover pager (its 专题 tab lists the special topics). */
class DiscoverPage : DiscoverTabFragment()
