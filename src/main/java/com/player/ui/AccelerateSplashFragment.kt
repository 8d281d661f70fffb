/*
 * The JSON list passed to setItems travels as a fragment argument and is parsed only in
 * bindContent, through a cached Moshi adapter. A parse failure, an empty list or an unresolvable
 * image url calls refresh on the activity-scoped model, so the screen falls back. Otherwise the
 * view shows the image and loaded becomes true.
 */
package com.player.ui

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.base.BaseFragment
import com.c.data.AppMkItem
import com.common.ClassInstanceCache
import com.router.Checks
import com.solrenix.film.video.R
import com.squareup.moshi.Types
import com.torvelia.config.HttpClients
import com.view.bindUrl

/** The splash-image ad page of the accelerate screen: one random image of the list; a tap opens its link. */
class AccelerateSplashFragment : BaseFragment(R.layout.fragment_ac_splash) {
    private val viewModel: VideoViewModel by activityViewModels()

    fun setItems(json: String) {
        arguments = bundleOf("items" to json)
    }

    override fun bindContent() {
        // A missing argument becomes an empty string, and any exception from parsing is caught and
        // treated as no items.
        val items = runCatching {
            ClassInstanceCache.adapter<List<AppMkItem>>(Types.newParameterizedType(List::class.java, AppMkItem::class.java))
                .fromJson(requireArguments().getString("items").orEmpty())
        }.getOrNull()
        val item = items?.randomOrNull()
        val url = item?.let { HttpClients.resolveUrl(it.imagePath, it.imageGroup) }
        if (item == null || url == null) {
            viewModel.refresh()
            return
        }
        val image = requireView() as ImageView
        image.bindUrl(url)
        // A blank link makes the tap do nothing.
        image.setOnClickListener { if (item.url.isNotBlank()) Checks.navigate(requireContext(), Uri.parse(item.url), Bundle(), null) }
        viewModel.loaded.value = true
    }
}
