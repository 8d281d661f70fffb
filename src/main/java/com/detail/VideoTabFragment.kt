/*
 * Uses a TabLayout as the fragment's whole view and fills it with the tabs of the first "video"
 * tag group once the request succeeds. Selecting a tab passes that tab's id to the parent fragment
 * when the parent is a Registry. After the tabs are added, a "url" extra on the activity is handed
 * to a ClickHandler along with the tab list.
 */
package com.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.Registry
import com.c.data.TagTab
import com.discover.DiscoverApi
import com.google.android.material.tabs.TabLayout
import com.network.ApiClient
import com.prinolix.playback.ClickHandler
import com.request.RequestLauncher

/**
 * The short-video tab's video channels (the server's "video" tags) over its feed: a picked tab shows that
 * channel's videos; a deep link (the activity's "url" extra) may pick one by its vTab.
 */
class VideoTabFragment : Fragment() {
    /**
     * Kept lazy so the TabLayout is made only on first use, when the fragment already has a
     * context; requireContext throws before attach.
     */
    val tabLayout: Lazy<TabLayout> = lazy { TabLayout(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = tabLayout.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RequestLauncher.launch(ApiClient.create(DiscoverApi::class.java).getTagGroups("video"), this) {
            // A failed request leaves the layout without tabs; a reply with no groups gives an
            // empty tab list.
            if (it.isSuccess) showTabs(it.data.firstOrNull()?.data.orEmpty())
        }
    }

    fun showTabs(tabs: List<TagTab>) {
        // Clearing listeners and tabs first lets showTabs run again without duplicated tabs or a
        // listener firing twice.
        tabLayout.value.clearOnTabSelectedListeners()
        tabLayout.value.removeAllTabs()
        tabs.forEach { tabLayout.value.addTab(tabLayout.value.newTab().setText(it.name)) }
        // TabLayout selects the first tab added before this listener exists, so that first
        // selection does not reach the parent.
        tabLayout.value.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // tab.position indexes tabs because the tabs were added in list order.
            override fun onTabSelected(tab: TabLayout.Tab) {
                (parentFragment as? Registry)?.showChannel(tabs[tab.position].id)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        requireActivity().intent.getStringExtra("url")?.let { ClickHandler(tabs, this, 12).invoke(it) }
    }
}
