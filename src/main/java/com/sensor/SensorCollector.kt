package com.sensor

import android.hardware.SensorManager
import com.Melvetro.ActionRunner
import org.json.JSONArray

/** The device's sensors (name, vendor, type) for the device report. */
class SensorCollector(val manager: SensorManager) {
    fun collect(): JSONArray = JSONArray().also { ActionRunner(this, it, 7).invoke() }
}
