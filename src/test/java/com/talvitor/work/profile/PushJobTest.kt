package com.talvitor.work.profile

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.messaging.RemoteMessage
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import com.talvitor.work.TalvitorWorkApp
import com.talvitor.work.data.push.PushMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.PushData

/**
 * Push: the token the push client hands over is registered for the signed-in user; a delivered
 * message shows a notification, and its tap opens the route it names.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    @get:Rule val server = StubServerRule(INSTALLER_PHONE)
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * WorkManager is one per process, made for the first application that asks for it. In this JVM
     * every test has its own application and server, so an earlier test's WorkManager would run the
     * registration worker with that test's application (its server is gone). This test's
     * application gets its own; afterwards the process-wide one is back.
     */
    @Before fun ownWorkManager() {
        val app = ApplicationProvider.getApplicationContext<TalvitorWorkApp>()
        WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImpl(app, app.workManagerConfiguration))
    }

    @After fun processWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun registerTokenAndOpenNotification() {
        launchAt("debug_settings")
        val service = Robolectric.setupService(PushMessagingService::class.java)
        service.onNewToken("fcm-token-1")
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            server.server.core.read { dataOf<PushData>()?.tokens?.containsKey("fcm-token-1") == true }
        }

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.notification.title", "Новое уведомление")
            putString("gcm.notification.body", "Откройте список")
            putString("type", "general")
            putString("route", "notifications")
        }))
        val context = ApplicationProvider.getApplicationContext<Context>()
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Новое уведомление", shown.extras.getString("android.title"))

        // The tap: the notification's intent starts MainActivity, which opens the route.
        ActivityScenario.launch<MainActivity>(shadowOf(shown.contentIntent).savedIntent)
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Уведомления, непрочитанных") > 0 }
    }
}
