/*
 * Checks what the app's startup steps leave behind, under Robolectric with the stub server as the
 * current line. The tests cover the registered tab keys and state-view defaults, the account event
 * posted when a user becomes registered, and InitTask(25) keeping the stored user after its user
 * fetch. signOut resets UserInfo and StartupFlags.userLoaded after each test, because both hold
 * static state.
 */
package com.torvelia.config

import com.c.data.Me
import com.c.ui.state.SimpleStateView
import com.lanberio.AccountEvents
import com.lanberio.UserInfo
import com.registry.TabRegistry
import com.result.StartupFlags
import com.solrenix.film.main.R
import com.state.StateConfig
import com.testing.StubServerRule
import com.testing.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartupStepsTest {
    @get:Rule val stub = StubServerRule()

    @After
    fun signOut() {
        UserInfo.setUser(Me())
        StartupFlags.userLoaded = false
    }

    @Test
    fun appStartRegistersTheTabsAndTheStateDefaults() {
        // The order of the keys is part of the check, and toList keeps the map's iteration order.
        assertEquals(listOf("home", "discover", "video", "live", "mine", "sb", "thread", "filter"), TabRegistry.tabs.keys.toList())
        assertEquals(R.drawable.naive_ic_loading, StateConfig.loadingIcon)
        val stateView = SimpleStateView(RuntimeEnvironment.getApplication())
        assertEquals("切换DOH", stateView.vButtonLeft.text.toString())
        assertEquals("官网下载", stateView.vButtonRight.text.toString())
    }

    @Test
    fun signingInPostsTheAccountEvent() {
        // The observer is attached after this first setUser, so only the second call, which adds
        // isRegIn = true, can set the flag.
        UserInfo.setUser(Me(id = "8", token = "t8"))
        var signedIn = false
        AccountEvents.signedIn.observe { signedIn = true }
        UserInfo.setUser(Me(id = "8", token = "t8", isRegIn = true))
        // waitFor idles the main looper, in case the event is delivered through it.
        waitFor { signedIn }
        assertTrue(signedIn)
    }

    @Test
    fun startupUserFetchWithoutASessionKeepsTheUser() {
        UserInfo.setUser(Me(id = "7", token = "stale"))
        StartupFlags.userLoaded = false
        // userLoaded is asserted right after invoke() with no wait, so the task's effect must be
        // done when invoke returns.
        InitTask(25).invoke()
        assertTrue(StartupFlags.userLoaded)
        assertEquals("7", UserInfo.getUser().id)
    }
}
