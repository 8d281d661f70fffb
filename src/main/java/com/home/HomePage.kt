package com.home

import com.tabpages.TabListFragment

/** 首页: the home pager of the server's home tabs (TabListFragment). */
class HomePage : TabListFragment()
