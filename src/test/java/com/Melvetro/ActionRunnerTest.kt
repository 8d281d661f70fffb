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
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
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

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class Named(@JsonNames("title", "label") val name: String = "", @JsonNames("count") val size: Int = 0)

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class Clashing(@JsonNames("key") val first: String = "", @JsonNames("key") val second: String = "")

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

    @Test
    fun jsonNamesMapsEachAlternativeNameToItsElement() {
        val names = ActionRunner(Named.serializer().descriptor, Json, 11).invoke()
        assertEquals(mapOf("title" to 0, "label" to 0, "count" to 1), names)
    }

    @Test
    fun jsonNamesMapRejectsANameTwoElementsClaim() {
        val error = runCatching { ActionRunner(Clashing.serializer().descriptor, Json, 11).invoke() }.exceptionOrNull()
        assertTrue(error is SerializationException)
        assertTrue(error!!.message!!, error.message!!.contains("'key' for property second is already one of the names for property first"))
    }
}
