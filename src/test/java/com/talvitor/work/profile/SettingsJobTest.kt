package com.talvitor.work.profile

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.session.PreferencesStore
import com.talvitor.work.StubServerRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J13 settings: switch push notifications off, pick the dark theme, then sign out to the login screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    @get:Rule val server = StubServerRule(INSTALLER_PHONE)
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun changeSettingsAndSignOut() {
        launchAt("settings")
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Push-уведомления") > 0 }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val token = PreferencesStore(context).getToken()!!
        compose.onNodeWithText("Push-уведомления").performClick()
        compose.onNodeWithText("Тема").performScrollTo().performClick()
        compose.onNodeWithText("Тёмная").performClick()
        compose.waitForIdle()
        assertFalse(context.getSharedPreferences("fcm_prefs", Context.MODE_PRIVATE).getBoolean("notifications_enabled", true))
        assertEquals("dark", PreferencesStore(context).sharedPreferences().getString("theme_mode", null))

        compose.onNodeWithText("Выход из аккаунта").performScrollTo().performClick()
        compose.onNodeWithText("Выйти").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Войти") > 0 }
        assertNull(PreferencesStore(context).getToken())
        assertNull(server.server.core.read { tokens.check(token) })
    }

    /** Clearing a full cache outlasts its dialog, and still ends with its message. */
    @Test
    fun clearCacheEndsWithItsMessage() {
        val cache = ApplicationProvider.getApplicationContext<Context>().cacheDir
        repeat(2000) { File(cache, "photo$it.jpg").writeBytes(ByteArray(10_000)) }
        launchAt("settings")
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Push-уведомления") > 0 }
        compose.onNodeWithText("Очистить кэш").performScrollTo().performClick()
        compose.onNodeWithText("Очистить").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Кэш очищен") > 0 }
        assertEquals(0, compose.onAllNodesWithTextCount("Очищается…"))
    }
}
