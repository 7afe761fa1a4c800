package com.talvitor.work.factory

import androidx.test.core.app.ApplicationProvider
import app.session.PreferencesStore
import com.talvitor.work.data.models.User
import com.talvitor.work.data.models.UserRole
import org.junit.rules.ExternalResource
import stubs.server.StubServer

/**
 * Starts the stand-in server, points the app at it and signs the seeded user [username] (role
 * [role]) in by writing the session, before the activity starts.
 */
class FactorySession(private val username: String, private val role: UserRole) : ExternalResource() {
    val server = StubServer()

    override fun before() {
        server.start()
        System.setProperty("talvitor.baseUrl", server.baseUrl)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val account = server.core.read { accounts.find(username)!! }
        val token = server.core.read { tokens.issue(account.id).accessToken }
        val prefs = PreferencesStore(app)
        prefs.saveToken(token)
        prefs.saveUser(User(id = account.id, phone = account.phone, role = role))
    }

    override fun after() {
        server.stop()
        System.clearProperty("talvitor.baseUrl")
    }
}
