/*
 * Each observed value is mapped to the detail panel's views by kind. Boolean states are compared
 * with true, so null reads as off. Kind 2 turns an error key into a toast, and any unknown key is
 * treated as a play-url failure. Every kind above 3 updates the TV cast label.
 */
package com.prinolix.playback

import com.toast.ToastUtil

/** The detail panel's state observers: 0 favour, 1 download, 2 errors, 3 the user changed, 4 TV casting. */
class VodDetailObserver(private val fragment: VodDetailFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> {
                binding.txtFavor.isSelected = value == true
                binding.txtFavor.text = if (value == true) "已收藏" else "收藏"
            }
            1 -> binding.txtDown.isSelected = value == true
            2 -> ToastUtil.show(fragment, when (value) {
                "detail" -> "影片加载失败"
                "source" -> "暂无播放线路"
                "episode" -> "剧集加载失败"
                else -> "播放地址获取失败，请切换线路"
            })
            3 -> fragment.scrollSourcesToSelected()
            else -> binding.txtTv.text = if (value == true) "投屏中" else "TV投屏"
        }
    }
}
