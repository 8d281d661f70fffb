/*
 * Parses the tab's JSON string into a list of AppCenter entries with a cached Moshi adapter and
 * shows them in a vertical RecyclerView with 20dp spacing. If a list with entries comes out, it
 * replaces the adapter contents and marks the shared activity-scoped VideoViewModel as loaded.
 * Otherwise it asks that view model to refresh.
 */
package com.player.ui

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.actions.FragmentActions
import com.base.BaseFragment
import com.jalnenor.ViewBindingFinder
import com.c.data.AppCenter
import com.databinding.AppCenterBinding
import com.decoration.SpaceItemDecoration
import com.dimen.DimenUtils
import com.common.ClassInstanceCache
import com.solrenix.film.video.R
import com.state.TabStateHolder
import com.squareup.moshi.Types

class AppCenterFragment : BaseFragment(R.layout.fragment_ac_app) {
    /**
     * Binds afresh on each access through ViewBindingFinder, so it needs the fragment's view to
     * exist; requireView throws before onCreateView or after onDestroyView.
     */
    private val binding: AppCenterBinding
        get() = ViewBindingFinder.bind(AppCenterBinding::class.java, requireView()) as AppCenterBinding
    private val sub: String? by TabStateHolder()
    private val adapter: AppCenterAdapter by lazy { AppCenterAdapter() }
    private val viewModel: VideoViewModel by activityViewModels()

    override fun onVisibilityChanged(visible: Boolean) {

    }

    override fun bindContent() {
        // A null sub and any parse exception both give null, which ends in the refresh branch.
        val newItems = try {
            sub?.let {
                ClassInstanceCache.adapter<List<AppCenter>>(
                    Types.newParameterizedType(
                        List::class.java, AppCenter::class.java
                    )
                ).fromJson(it) as List<AppCenter>?
            }
        } catch (e: Exception) {
            null
        }

        binding.recyclerView.itemAnimator = null
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // 20dp spacing between list items
        val space = DimenUtils.dpToPx(resources, 20).toInt()
        recyclerView.addItemDecoration(SpaceItemDecoration(space))
        adapter.onItemClick = FragmentActions(this, 29)
        recyclerView.adapter = adapter

        if (!newItems.isNullOrEmpty()) {
            adapter.items.clear()
            adapter.items.addAll(newItems)
            adapter.notifyDataSetChanged()
            viewModel.loaded.value = true
        } else {
            viewModel.refresh()
        }
    }
}
