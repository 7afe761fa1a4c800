package com.talvitor.work.curator

import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import com.talvitor.work.field
import com.talvitor.work.waitForNoText
import com.talvitor.work.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.CuratorData
import stubs.server.ShiftData
import stubs.server.str

/** J20: the curator's live dashboard; search finds a user, whose role and password the curator changes and whose shifts the curator edits and reopens; the alerts feed; the user deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h1600dp")   // at most 320 dp wide: Robolectric's issue 8460 hangs dialogs with a text field at wider windows
class CuratorDashboardTest {
    @get:Rule(order = 0) val server = StubServerRule(signedInAs = "+79000000007")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun curatorFindsUserChangesRoleSetsPasswordAndDeletes() {
        // The dashboard: three photos of installer2 wait for review.
        compose.waitForText("Ждут проверки")
        compose.waitForText("pending")
        compose.onNodeWithText("3").assertExists()
        // The filter tabs scroll sideways instead of wrapping over the photo list.
        compose.onNode(hasScrollAction() and hasAnyChild(hasText("Кабинеты"))).assertExists()

        compose.onNodeWithText("Поиск").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Монтажник 2")
        compose.waitForText("Тестовый Монтажник 2")
        compose.onNodeWithText("Тестовый Монтажник 2").performClick()

        compose.waitForText("Роль: Монтажник")
        compose.onNodeWithText("Сменить роль").performClick()
        compose.onNodeWithText("Бригадир").performClick()
        compose.onNodeWithText("Сохранить").performClick()
        compose.waitForText("Роль: Бригадир")
        compose.waitForText("Монтажник → Бригадир")
        val installer2 = server.server.core.read { accounts.find("installer2")!! }
        assertEquals("foreman", server.server.core.read { installer2.role })

        compose.onNodeWithText("Задать пароль").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("newpass1")
        compose.onNodeWithText("Установить").performClick()
        compose.waitForText("Пароль установлен")
        assertEquals("newpass1", server.server.core.read { installer2.password })

        // The user's shifts: one edited with a reason, one reopened.
        compose.onNodeWithText("Смены пользователя").performClick()
        compose.waitForText("Переоткрыть")
        compose.onAllNodesWithText("Изменить")[1].performClick()
        compose.field("Причина правки").performTextInput("Забыл закрыть смену")
        compose.onNodeWithText("Сохранить").performClick()
        compose.waitForText("Смена изменена")
        compose.onAllNodesWithText("Переоткрыть")[0].performClick()
        compose.waitForText("Смена снова активна")
        val shifts = server.server.core.read { dataOf<ShiftData>()!!.shifts.filter { it.userId == installer2.id } }
        assertEquals(listOf("finished", "active"), shifts.map { it.status })
        assertEquals(listOf("edit", "reopen"), server.server.core.read { dataOf<CuratorData>()!!.shiftAudit.all.map { it.str("action") } })

        // Back on the dashboard, the alerts: the reopened shift has had no photo for over an hour.
        repeat(3) { compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() } }
        compose.onNodeWithText("Тревоги").performScrollTo().performClick()
        compose.waitForText("Нет фото")
        compose.onNodeWithText("Нет фото", substring = true).performClick()

        compose.waitForText("Удалить пользователя")
        compose.onNodeWithText("Удалить пользователя").performClick()
        compose.onNodeWithText("Удалить").performClick()
        compose.waitForNoText("Удалить пользователя")
        assertTrue(server.server.core.read { dataOf<CuratorData>()!!.deletedIds.contains(installer2.id) })
    }
}
