package com.playback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.adapter.ItemType
import com.adapter.SingleTypeAdapter
import com.adapter.setItems
import com.databinding.SourcePopupBinding
import com.solrenix.film.video.R
import com.solrenix.film.video.data.VodEpisodeItem

/** Fullscreen side popup of the current source's episodes: sort, jump to an episode number, pick one. */
class SourcePopup(context: Context, private val onPick: (VodEpisodeItem) -> Any?) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT) {
    val binding = SourcePopupBinding(LayoutInflater.from(context).inflate(R.layout.popup_vod_episodes, null))
    @JvmField var selectedIndex = 0
    val adapter = SingleTypeAdapter(ItemType(VodEpisodeItem::class.java, R.layout.item_vod_detail_episode) { holder, item ->
        holder.itemView.setOnClickListener {
            dismiss()
            onPick(item as VodEpisodeItem)
        }
        holder.itemView.isSelected = (item as VodEpisodeItem).position == selectedIndex
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
    })

    init {
        contentView = binding.root
        isFocusable = true
        binding.episodeList.adapter = adapter
        binding.sortToggle.setOnClickListener {
            it.isSelected = !it.isSelected
            adapter.setItems(adapter.items.reversed())
        }
        binding.searchInput.doAfterTextChanged { text ->
            val number = text.toString().toIntOrNull() ?: return@doAfterTextChanged
            val row = adapter.items.indexOfFirst { (it as VodEpisodeItem).position == number }
            if (row >= 0) binding.episodeList.scrollToPosition(row)
        }
    }
}
