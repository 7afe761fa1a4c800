package com.talvitor.work.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.talvitor.work.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.NotificationsData

/** J14: the inbox lists the stand-in's notifications; opening one marks it read and the count drops. */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {
    @get:Rule val server = StubServerRule(INSTALLER_PHONE)
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun readANotification() {
        val scenario = launchAt("notifications")
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Новая задача") > 0 }
        compose.onNodeWithText("Уведомления, непрочитанных 2").assertExists()
        compose.onNodeWithText("Новая задача").performClick()
        // A task notification opens the tasks; back on the list one is left unread.
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Задачи") > 0 }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Уведомления, непрочитанных 1") > 0 }
        compose.waitUntil(10_000) {
            server.server.core.read { dataOf<NotificationsData>()!!.inbox.values.single().count { it.readAt == null } } == 1
        }
        assertEquals(1, server.server.core.read { dataOf<NotificationsData>()!!.inbox.values.single().count { it.readAt == null } })
    }

    @Test
    fun aTaskNotificationWithoutDataOpensTheTasks() {
        server.server.core.read {
            val userId = accounts.byPhone(INSTALLER_PHONE)!!.id
            data(NotificationsData::class) { NotificationsData() }.add(userId, "task", "Задача на объекте", "Проверьте окна")
        }
        launchAt("notifications")
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Задача на объекте") > 0 }
        compose.onNodeWithText("Задача на объекте").performClick()
        // With no data, the notification's own type names the screen.
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Задачи") > 0 }
    }
}
