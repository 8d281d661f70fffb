package com.Melvetro

import com.app.AppConfigProvider
import com.app.api.AppApi
import com.c.data.Me
import com.di.ServiceLocator
import com.interceptor.ConfigInterceptor
import com.lanberio.UserInfo
import com.network.ApiClient
import com.remote.AccountApi
import com.tencent.mmkv.MMKV
import com.testing.StubServerRule
import com.testing.waitFor
import okhttp3.OkHttpClient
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
        UserInfo.setUser(Me())
    }

    @Test
    fun gameClientSendsTheCommonParamsTheServerSees() {
        UserInfo.setUser(Me(id = "u42", token = "t42"))
        val games = AppConfigProvider(-1).invoke() as Retrofit
        assertTrue(games.create(AppApi::class.java).claimGameReward("daily").execute().isSuccessful)
        val log = server.app.logs.single { it.startsWith("/game/reward?") }
        val app = RuntimeEnvironment.getApplication()
        assertTrue(log, log.contains("taskType=daily") && log.contains("appId=${app.packageName}") && log.contains("userId=u42"))
        assertTrue(log, log.contains("opId=official") && log.contains("deviceCreatedAt="))
    }

    @Test
    fun aRefusedGameCallFetchesTheSignedInUsersGameProfile() {
        val guest = ApiClient.create(AccountApi::class.java).guestLogin().execute().body()!!.data
        UserInfo.setUser(guest)
        val games = ServiceLocator.get(OkHttpClient::class.java, "gameHttp") as OkHttpClient
        (games.interceptors.single { it is ConfigInterceptor } as ConfigInterceptor).onUnauthorized.invoke()
        val store = MMKV.mmkvWithID("game")
        waitFor { store.decodeString("mGame") != null }
        assertEquals(guest.nickname, JSONObject(store.decodeString("mGame")!!).getString("nickname"))
    }
}
