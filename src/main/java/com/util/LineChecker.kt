package com.util

import com.app.LineStore
import com.c.data.LineItem
import com.config.LineManager
import com.torvelia.config.FileLog
import com.torvelia.config.HostPinger

/** Finds a working line: the current one if it answers (unless forced), else the fastest known. */
object LineChecker {
    /** Blocking (pings the hosts); true once a working line is current. */
    @JvmStatic
    fun check(force: Boolean): Boolean {
        val current = LineManager.getCurrentLine()
        if (!force && current != null && HostPinger.ping(current.logic).ms >= 0) return true
        val lines = (listOfNotNull(current) + LineStore.lineList.list).distinctBy { it.logic }
        val best = lines.map { it to HostPinger.ping(it.logic).ms }
            .filter { it.second >= 0 }
            .minByOrNull { it.second }?.first
        FileLog.log("line check: " + (best?.name ?: "none of ${lines.size}"))
        best?.let { LineManager.setCurrentLine(it) }
        return best != null
    }
}
