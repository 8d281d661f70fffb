/*
 * Each dialog wraps one RecyclerView in a lazily created binding, and the first read of
 * binding.value builds that view and sets it as the dialog content. ListSheet also owns an adapter
 * and attaches it through getBinding. EpisodeSheet and QualitySheet reuse that behaviour
 * unchanged, while the other three dialogs only hold their own lazy binding.
 */
package com.playback

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.adapter.SingleTypeAdapter
import com.databinding.EpisodeGridBinding
import com.databinding.EpisodeListBinding
import com.databinding.ListPanelBinding
import com.databinding.OptionListBinding

/** A player dialog holding one list (episodes, qualities, options); the list is built on first use. */
open class ListSheet(activity: FragmentActivity) : BaseDialog(activity) {
    @JvmField
    val binding: Lazy<ListPanelBinding> = lazy { ListPanelBinding(RecyclerView(context)).also { setContentView(it.root) } }

    @JvmField
    val adapter = SingleTypeAdapter()

    /**
     * The adapter is attached only when none is set, so repeated calls keep the current list;
     * reading binding.value directly skips this step.
     */
    fun getBinding(): ListPanelBinding = binding.value.also { if (it.recyclerView.adapter == null) it.recyclerView.adapter = adapter }
}

class EpisodeSheet(activity: FragmentActivity) : ListSheet(activity)

class QualitySheet(activity: FragmentActivity) : ListSheet(activity)

class EpisodeListDialog(activity: FragmentActivity) : BaseDialog(activity) {
    @JvmField
    val binding: Lazy<EpisodeListBinding> = lazy { EpisodeListBinding(RecyclerView(context)).also { setContentView(it.root) } }
}

class OptionSheet(activity: FragmentActivity) : BaseDialog(activity) {
    @JvmField
    val binding: Lazy<OptionListBinding> = lazy { OptionListBinding(RecyclerView(context)).also { setContentView(it.root) } }
}

class EpisodeGridSheet(activity: FragmentActivity) : BaseDialog(activity) {
    @JvmField
    val binding: Lazy<EpisodeGridBinding> = lazy { EpisodeGridBinding(RecyclerView(context)).also { setContentView(it.root) } }
}
