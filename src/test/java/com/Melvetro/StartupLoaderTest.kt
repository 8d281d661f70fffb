/*
 * Checks that StartupLoader, given only a guest token and an empty user id, runs to the end, sets
 * the loaded flag and fills in the user. The token comes from a plain HTTP call to the stub
 * server's guest login, so only the loader can supply the id.
 */
package com.Melvetro

import com.c.data.Me
import com.lanberio.UserInfo
import com.result.StartupFlags
import com.solrenix.film.app.start.App
import com.testing.StubServerRule
import com.torvelia.config.StartupLoader
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartupLoaderTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    @After
    fun stop() {
        // userLoaded is global, so it is cleared after the test as well as before the load.
        StartupFlags.userLoaded = false
        UserInfo.setUser(Me())
    }

    @Test
    fun loaderResumesAfterEachStepAndLoadsTheUser() {
        val body = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "user/guestLogin").build()).execute().body!!.string()
        val guest = JSONObject(body).getJSONObject("data")
        // The id is left empty, so the final assertion can only pass if the loader fetched it.
        UserInfo.setUser(Me(id = "", token = guest.getString("token")))
        StartupFlags.userLoaded = false
        val app = RuntimeEnvironment.getApplication() as App
        // runBlocking waits for the suspending load to finish before the flag and the user are
        // read.
        runBlocking { StartupLoader().load(app) }
        assertTrue(StartupFlags.userLoaded)
        assertEquals(guest.getString("id"), UserInfo.getUser().id)
    }
}
