package com.testing

import android.content.Intent
import com.adplace.AdPlaceRegistry
import com.c.data.LineItem
import com.c.data.Me
import com.c.marketing.base.AppMarketingInfo
import com.config.LineManager
import com.lanberio.TelemetryConfig
import com.lanberio.UserInfo
import com.solrenix.film.main.ui.MainActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import server.HomeRoutes
import server.StubServer

/**
 * Starts the server stand-in before each test, makes it the current line (forgetting the ad places and page links that the
 * app's start restored from an earlier test's server, and the static paths earlier tests requested). After the test it
 * closes the home screens it opened, signs the user out (the guest a home signs in lives only with this server) and stops.
 */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer
    private val homes = ArrayList<ActivityController<MainActivity>>()

    /** MainActivity set up as the start opens it (with the intent's extras). */
    fun home(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { homes += it }

    override fun before() {
        server = StubServer.start()
        LineManager.setCurrentLine(LineItem("stub", server.baseUrl(), server.baseUrl()))
        AdPlaceRegistry.places.clear()
        TelemetryConfig.update(AppMarketingInfo())
        HomeRoutes.staticHits.clear()
    }

    override fun after() {
        homes.forEach { it.pause().stop().destroy() }
        UserInfo.setUser(Me())
        server.stop()
    }
}
