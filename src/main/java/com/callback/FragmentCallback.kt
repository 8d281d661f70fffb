package com.callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.prinolix.playback.VodDetailFragment

/** A fragment's activity result: 29 the TV code scanned for the detail panel, which is then cast. */
class FragmentCallback(private val fragment: Any, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val text = result.data?.getStringExtra("scanResult")
        if (result.resultCode != Activity.RESULT_OK || text.isNullOrEmpty()) return
        (fragment as VodDetailFragment).onTvConnect(text)
    }
}
