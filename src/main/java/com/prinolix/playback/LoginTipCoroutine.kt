package com.prinolix.playback

import com.solrenix.film.video.ui.detail.VodPlayerActivity
import com.solrenix.film.video.widget.component.XuVodTipView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Shows the registration tip once the optional delay has passed
suspend fun LoginTipCoroutine(loginTipDelay: Ref.LongRef, activity: VodPlayerActivity) {
    // A zero or negative delay shows the tip immediately.
    if (loginTipDelay.element > 0L) {
        delay(loginTipDelay.element)
    }
    XuVodTipView.show(
        activity.tipHost(),
        "限时免费注册会员,尊享观影特权如保存观影记录等",
    )
}
