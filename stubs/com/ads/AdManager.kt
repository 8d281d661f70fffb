// Stand-in for the ad SDK's manager: no ad network here, so it shows nothing and reports ready at once.
package com.ads

import android.app.Activity
import com.c.marketing.base.AdPlaceInfo

object AdManager {
    @JvmStatic
    fun attach(activity: Activity, onReady: () -> Any?) {
        onReady()
    }

    @JvmStatic
    fun showFloating(activity: Activity, place: AdPlaceInfo?) {}
}
