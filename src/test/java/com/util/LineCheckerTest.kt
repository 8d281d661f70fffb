/*
 * Checks that LineChecker.check(false) moves away from a current line that refuses connections.
 * The saved list also holds the stub server, and the check switches the current line to it and
 * returns true.
 */
package com.util

import com.app.LineStore
import com.c.data.LineItem
import com.config.LineManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class LineCheckerTest {
    @Test
    fun deadCurrentLineIsReplacedByAWorkingOne() {
        val server = StubServer.start()
        try {
            // Port 0 gets a free loopback port, and closing the socket at once leaves nothing
            // listening there, so connections to it fail.
            val deadPort = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
            val dead = LineItem("dead", "http://127.0.0.1:$deadPort/", "http://127.0.0.1:$deadPort/")
            val stub = LineItem("stub", server.baseUrl(), server.baseUrl())
            LineManager.setCurrentLine(dead)
            LineStore.lineList = LineStore.LineList(listOf(dead, stub))
            assertTrue(LineChecker.check(false))
            assertEquals("stub", LineManager.getCurrentLine()!!.name)
        } finally {
            // The server is stopped even if an assertion fails.
            server.stop()
        }
    }
}
