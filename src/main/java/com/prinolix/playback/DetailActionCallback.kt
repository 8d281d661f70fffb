package com.prinolix.playback

import com.solrenix.film.video.R
import com.solrenix.film.video.data.VodPlaySourcesItem
import com.solrenix.film.video.ui.detail.VodDetailActivity

/**
 * Results of the detail screen's dialogs and popups, by kind. Kind 20 is the source list's pick,
 * which goes through the panel's region and login checks before it plays; the other kinds (17, 18,
 * 21, 24, 27) belong to dialogs that nothing opens yet and do nothing.
 */
class DetailActionCallback(@JvmField val activity: VodDetailActivity, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 20) activity.detailPanel().switchSource(value as VodPlaySourcesItem)
        return Unit
    }
}
