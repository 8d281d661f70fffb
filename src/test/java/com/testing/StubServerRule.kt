package com.testing

import com.adplace.AdPlaceRegistry
import com.c.data.LineItem
import com.config.LineManager
import org.junit.rules.ExternalResource
import server.StubServer

/** Starts the server stand-in before each test, makes it the current line, and stops it after (forgetting the ad places it served). */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start()
        LineManager.setCurrentLine(LineItem("stub", server.baseUrl(), server.baseUrl()))
    }

    override fun after() {
        server.stop()
        AdPlaceRegistry.places.clear()
    }
}
