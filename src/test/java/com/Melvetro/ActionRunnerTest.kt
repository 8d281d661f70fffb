/*
 * Robolectric test against the stub server that logs in as a guest and then drives the game API
 * built through AppConfigProvider. It checks that when the server refuses the game tip with a 401,
 * the client stores the user's game profile in the game MMKV store. It also checks that a later
 * reward call's query carries the common parameters.
 */
package com.Melvetro

import com.app.AppConfigProvider
import com.app.api.AppApi
import com.c.data.Me
import com.lanberio.UserInfo
import com.network.ApiClient
import com.remote.AccountApi
import com.tencent.mmkv.MMKV
import com.testing.StubServerRule
import com.testing.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class ActionRunnerTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    @After
    fun stop() {
        // Resets the shared user to an empty Me so the guest login does not carry over into other
        // tests.
        UserInfo.setUser(Me())
    }

    @Test
    fun aRefusedGameCallFetchesTheGameProfileAndLaterGameCallsCarryTheCommonParams() {
        val guest = ApiClient.create(AccountApi::class.java).guestLogin().execute().body()!!.data
        UserInfo.setUser(guest)
        // The provider's invoke result is cast to Retrofit to build AppApi.
        val games = (AppConfigProvider(-1).invoke() as Retrofit).create(AppApi::class.java)
        // No game session yet: the server refuses the game tip, and the client fetches the user's game profile.
        assertEquals(401, games.getGameTip().execute().code())
        val store = MMKV.mmkvWithID("game")
        // The profile is written after the 401 comes back, so the test polls until mGame appears.
        waitFor { store.decodeString("mGame") != null }
        assertEquals(guest.nickname, JSONObject(store.decodeString("mGame")!!).getString("nickname"))

        assertTrue(games.claimGameReward("daily").execute().isSuccessful)
        // single fails if the stub logged no reward request, or more than one.
        val log = server.app.logs.single { it.startsWith("/game/reward?") }
        val app = RuntimeEnvironment.getApplication()
        assertTrue(log, log.contains("taskType=daily") && log.contains("appId=${app.packageName}") && log.contains("userId=${guest.id}"))
        assertTrue(log, log.contains("opId=official") && log.contains("deviceCreatedAt="))
    }
}
