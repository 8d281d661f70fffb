package com.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.c.data.TagTab
import com.google.android.material.tabs.TabLayout
import com.prinolix.playback.ClickHandler

/** The short-video sub-tabs; a deep link (the activity's "url" extra) may pick one by its vTab. */
class VideoTabFragment : Fragment() {
    val tabLayout: Lazy<TabLayout> = lazy { TabLayout(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = tabLayout.value

    fun showTabs(tabs: List<TagTab>) {
        tabLayout.value.removeAllTabs()
        tabs.forEach { tabLayout.value.addTab(tabLayout.value.newTab().setText(it.name)) }
        requireActivity().intent.getStringExtra("url")?.let { ClickHandler(tabs, this, 12).invoke(it) }
    }
}
