package com.actions

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.c.data.AppCenter
import com.router.Checks

/** Item actions of a fragment's list; kind 29: an app of the app centre opens its url. */
class FragmentActions(private val fragment: Fragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val url = (item as AppCenter).url
        if (url.isNotBlank()) Checks.navigate(fragment.requireContext(), Uri.parse(url), Bundle(), null)
        return Unit
    }
}
