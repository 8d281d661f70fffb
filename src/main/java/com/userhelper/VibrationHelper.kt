/*
 * Builds a 200 ms one-shot vibration at the device's default amplitude, on API 26 and up only.
 */
package com.userhelper

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

object VibrationHelper {
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun createEffect(): VibrationEffect = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
}
