package com.tracking

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.router.Checks

// A click on the view records the route and opens it; an empty route only records.
fun trackView(view: View, route: String) {
    view.setOnClickListener {
        Log.i("Track", "click $route")
        if (route.isNotEmpty()) Checks.navigate(it.context, Uri.parse(route), Bundle(), null)
    }
}

fun View.track(route: String) = trackView(this, route)

object ActivityTracker {
    @JvmStatic
    fun onClickTrack(view: View, route: String) = trackView(view, route)

    @JvmStatic
    fun trackClick(view: View, route: String) = trackView(view, route)

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
