package com.lanberio

import com.c.data.Tab

/** The home shell's fixed look: bar colours and the bottom tabs, in order. */
object AppConstants {
    const val statusBarColor: Int = 0xFF101014.toInt()
    const val navigationBarColor: Int = 0xFF101014.toInt()

    val tabs: List<Tab> = listOf(
        Tab("home", text = "首页"),
        Tab("discover", text = "发现"),
        Tab("video", text = "短视频"),
        Tab("thread", text = "社区"),
        Tab("sb", text = "游戏"),
        Tab("live", text = "直播"),
        Tab("filter", text = "筛选"),
        Tab("mine", text = "我的"),
    )
}
