package com.talvitor.work

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.session.PreferencesStore
import com.talvitor.work.data.models.UserRole
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session is stored in the app's preferences and read back by a new store (an app restart). */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @get:Rule val server = StubServerRule(signedInAs = "+79000000003")

    @Test
    fun sessionSurvivesRestart() {
        val restarted = PreferencesStore(ApplicationProvider.getApplicationContext<Context>())
        assertEquals(UserRole.FOREMAN, restarted.getCurrentUser()?.role)
        assertEquals(true, restarted.getSessionToken()?.isNotBlank())
    }
}
