package com.testing

import com.adplace.AdPlaceRegistry
import com.c.data.LineItem
import com.c.marketing.base.AppMarketingInfo
import com.lanberio.TelemetryConfig
import com.config.LineManager
import org.junit.rules.ExternalResource
import server.HomeRoutes
import server.StubServer

/**
 * Starts the server stand-in before each test, makes it the current line (forgetting the ad places and page links that the
 * app's start restored from an earlier test's server, and the static paths earlier tests requested), and stops it after.
 */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start()
        LineManager.setCurrentLine(LineItem("stub", server.baseUrl(), server.baseUrl()))
        AdPlaceRegistry.places.clear()
        TelemetryConfig.update(AppMarketingInfo())
        HomeRoutes.staticHits.clear()
    }

    override fun after() = server.stop()
}
