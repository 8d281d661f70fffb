package com.htmltag

import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.style.URLSpan
import android.view.View
import com.router.Checks

/** The text's links open through the app's router, so in-app routes such as `about` open their screen. */
fun routeLinks(text: Spannable) {
    for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
        text.setSpan(RouteSpan(span.url), text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span))
        text.removeSpan(span)
    }
}

class RouteSpan(url: String) : URLSpan(url) {
    override fun onClick(widget: View) = Checks.navigate(widget.context, Uri.parse(url), Bundle(), null)
}
