/*
 * Exercises RequestLauncher and ApiClient against the rule's server. The tests cover a guest's
 * user info delivered through subscribeOn, a 404 handed to onError by enqueue, and a call that
 * succeeds while the current line's third URL is unreachable.
 */
package com.request

import com.testing.StubServerRule
import com.testing.waitFor
import com.app.api.AppApi
import com.c.data.LineItem
import com.c.data.Me
import com.c.data.XuSimpleResult
import com.config.LineManager
import com.lanberio.UserInfo
import com.network.ApiClient
import com.remote.AccountApi
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class ApiRequestTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    @Test
    fun userInfoOfTheGuestReachesTheCallback() {
        // Before any login the user info body reports failure; the guest login that follows sets
        // the user whose info is then asked for.
        assertFalse(ApiClient.create(AppApi::class.java).getUserInfo().execute().body()!!.isSuccess)
        UserInfo.setUser(ApiClient.create(AccountApi::class.java).guestLogin().execute().body()!!.data)
        var result: XuSimpleResult<Me>? = null
        var ended = false
        RequestLauncher.subscribeOn(ApiClient.get(AppApi::class.java).getUserInfo(), GlobalScope) { result = it }
            .callbacks.add { ended = true }
        waitFor { ended }
        assertTrue(result!!.isSuccess)
        assertEquals(UserInfo.getUser().id, result!!.data.id)
    }

    @Test
    fun notFoundGoesToOnError() {
        // The line's third URL points under a path the server does not serve, so the call ends in
        // HTTP 404.
        LineManager.setCurrentLine(LineItem("stub", server.baseUrl(), server.baseUrl() + "nowhere/"))
        var error: Throwable? = null
        var called = false
        RequestLauncher.enqueue(ApiClient.create(AppApi::class.java).getGameTip()) { called = true }
            .onError = { error = it }
        waitFor { error != null }
        assertFalse(called)
        assertEquals(404, (error as HttpException).code())
    }

    @Test
    fun cachedCallsGoToTheCacheDomain() {
        // The third URL points at port 1 on the local host, yet getPlayUnits succeeds, so this
        // call is sent to the second URL.
        LineManager.setCurrentLine(LineItem("split", server.baseUrl(), "http://127.0.0.1:1/"))
        assertTrue(ApiClient.create(AppApi::class.java).getPlayUnits().execute().body()!!.isSuccess)
    }
}
