package com.talvitor.work

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.talvitor.work.data.remote.api.UserApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A request through the app's DI client reaches the stand-in with the session token and the device id. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @get:Rule val server = StubServerRule(signedInAs = "+79000000007")

    @Test
    fun requestCarriesTokenAndDeviceId() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device-7")
        val api = (app as TalvitorWorkApp).component.provider29.get() as UserApi
        val me = runBlocking { api.getMe() }
        assertEquals(200, me.code())
        assertEquals("Тестовый Куратор 1", me.body()?.fullName)
        assertEquals("Куратор 1", me.body()?.firstName)
        val last = server.server.core.read { requests.last() }
        assertEquals("00000000-0000-0000-0000-000000000007", last.userId)
        assertEquals("test-device-7", last.deviceId)
    }
}
