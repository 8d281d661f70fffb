package com.ixleza

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class MultiRoleWrapperTest {
    private val client = OkHttpClient()

    private suspend fun reachable(url: String) = suspendCancellableCoroutine<Boolean> {
        client.newCall(Request.Builder().url(url).build()).enqueue(MultiRoleWrapper(it, 15))
    }

    @Test
    fun reachabilityProbeAnswersWhetherTheUrlResponds() = runBlocking {
        val server = StubServer.start()
        try {
            assertTrue(reachable(server.baseUrl() + "heartbeat.check"))
            assertFalse(reachable(server.baseUrl() + "missing"))
        } finally {
            server.stop()
        }
        assertFalse(reachable(server.baseUrl() + "heartbeat.check"))
    }
}
