package com.talvitor.work

import org.junit.rules.ExternalResource
import stubs.server.StubServer

/** Starts the stand-in server on a free loopback port and points the app's base URL at it. */
class StubServerRule : ExternalResource() {
    val server = StubServer()

    override fun before() {
        server.start()
        System.setProperty("talvitor.baseUrl", server.baseUrl)
    }

    override fun after() {
        server.stop()
        System.clearProperty("talvitor.baseUrl")
    }
}
