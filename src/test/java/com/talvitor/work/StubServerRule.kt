package com.talvitor.work

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.session.PreferencesStore
import com.talvitor.work.data.models.User
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import stubs.server.StubServer

/**
 * Starts the stand-in server on a free loopback port and points the app's base URL at it. With
 * [signedInAs] (a seeded phone), the user signs in at the stand-in and the session is stored as
 * the app stores it, so the activity starts on that role's home route.
 */
class StubServerRule(private val signedInAs: String? = null) : ExternalResource() {
    val server = StubServer()

    override fun before() {
        server.start()
        System.setProperty("talvitor.baseUrl", server.baseUrl)
        signedInAs?.let { signIn(it) }
    }

    override fun after() {
        server.stop()
        System.clearProperty("talvitor.baseUrl")
    }

    fun signIn(phone: String, password: String = "test1234") {
        val body = """{"login":"$phone","password":"$password"}""".toRequestBody("application/json".toMediaType())
        val text = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "auth/login").post(body).build())
            .execute().use { it.body!!.string() }
        val json = Json { ignoreUnknownKeys = true }
        val reply = json.parseToJsonElement(text).jsonObject
        val prefs = PreferencesStore(ApplicationProvider.getApplicationContext<Context>())
        prefs.saveToken(reply.getValue("token").jsonPrimitive.content)
        prefs.saveRefreshToken(reply["refreshToken"]?.jsonPrimitive?.content)
        prefs.saveUser(json.decodeFromJsonElement(User.serializer(), reply.getValue("user")))
    }
}
