package com.talvitor.work.tasks

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import com.talvitor.work.openRoute
import com.talvitor.work.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.TasksData
import stubs.server.obj
import stubs.server.str

/** J9: the installer sees the tasks set for him (one from a coordinator just now), opens one and moves it to work, then completes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class InstallerTasksJobTest {
    @get:Rule(order = 0) val server = StubServerRule(signedInAs = INSTALLER)
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun status(title: String) = server.server.core.read {
        dataOf<TasksData>()!!.tasks.all.single { it.str("title") == title }.str("status")
    }

    @Test
    fun installerOpensTaskStartsAndCompletesIt() {
        val installerId = server.server.core.read { accounts.find(INSTALLER)!!.id }
        server.server.postAs("+79000000005", "tasks", """{"title":"Замерить проёмы","assigned_to":"$installerId"}""")

        compose.openRoute("installer_tasks")
        compose.waitForText("Замерить проёмы")
        compose.waitForText("Проверить крепления профиля")
        compose.onNodeWithText("Смена").assertExists()

        // Open the foreman's task and take it into work.
        compose.onNodeWithText("Проверить крепления профиля").performClick()
        compose.waitForText("Взять в работу")
        compose.onNodeWithText("Взять в работу").performClick()
        compose.waitForText("Завершить задачу")
        assertEquals("in_progress", status("Проверить крепления профиля"))
        compose.onNodeWithText("Закрыть").performClick()

        // Complete it from its card.
        compose.onNodeWithText("Завершить").performClick()
        compose.waitForText("Выполнено")
        assertEquals("done", status("Проверить крепления профиля"))
        assertEquals("new", status("Замерить проёмы"))
    }

    @Test
    fun headerCountsDoneAndCompletedTasksAsOne() {
        server.server.core.read {
            val tasks = dataOf<TasksData>()!!.tasks
            val installerId = accounts.find(INSTALLER)!!.id
            listOf("done", "completed").forEach { status ->
                tasks.insert(obj("title" to "Задача $status", "assigned_to" to installerId, "created_by" to installerId, "status" to status))
            }
        }

        compose.openRoute("installer_tasks")
        compose.waitForText("Выполнено: 2")
    }

    private companion object {
        const val INSTALLER = "+79000000001"
    }
}
