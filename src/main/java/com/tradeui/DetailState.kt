package com.tradeui

/** The withdraw-detail screen's state, held by its ServiceHolder (kind 25). */
class DetailState
