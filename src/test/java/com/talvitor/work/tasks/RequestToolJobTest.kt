package com.talvitor.work.tasks

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.talvitor.work.StubServerRule
import com.talvitor.work.field
import com.talvitor.work.waitForText
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.TasksData
import stubs.server.str

/** J11: the installer asks his foreman for a tool; the foreman finds the request among his tasks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class RequestToolJobTest {
    @get:Rule(order = 0) val server = StubServerRule(signedInAs = "+79000000001")
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun installerRequestsToolForemanSeesIt() {
        val foremanId = server.server.core.read { accounts.find("+79000000003")!!.id }
        // The installer's profile offers the request to his foreman.
        val installer = launchAt("profile")
        compose.waitForText("Запрос инструмента")
        compose.onNodeWithText("Запрос инструмента").performScrollTo().performClick()
        compose.waitForText("Название инструмента")
        compose.field("Название инструмента").performTextInput("Перфоратор")
        compose.field("Комментарий").performTextInput("На завтра, секция Б")
        compose.onNodeWithText("Отправить запрос").performClick()
        compose.waitForText("Запрос отправлен бригадиру")

        val request = server.server.core.read { dataOf<TasksData>()!!.tasks.all.single { it.str("assigned_to") == foremanId } }
        assertEquals("Запрос инструмента: Перфоратор", request.str("title"))
        assertEquals("На завтра, секция Б", request.str("description"))
        assertEquals("tool_request", (request["meta"] as JsonObject).str("kind"))
        installer.close()

        // The foreman opens his tasks and sees the request.
        server.signIn("+79000000003")
        launchAt("installer_tasks").use {
            compose.waitForText("Запрос инструмента: Перфоратор")
            compose.onNodeWithText("На завтра, секция Б").assertExists()
        }
    }
}
