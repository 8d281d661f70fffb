package com.handlers

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.c.data.AppMkItem
import com.router.Checks
import com.solrenix.film.user.ui.AccelerateActivity

/** The accelerate promo's click (kind 0 the tip, 1 the ad panel): the ad opens, and the click signs the user in. */
class ClickHandler(private val activity: AccelerateActivity, private val item: AppMkItem, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        if (item.url.isNotBlank()) Checks.navigate(activity, Uri.parse(item.url), Bundle(), null)
        activity.signIn()
        return Unit
    }
}
