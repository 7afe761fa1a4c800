package com.talvitor.work.tools

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.talvitor.work.RouteJob
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ToolsData

/** J27: the curator makes a kit, adds a line, sends it to a site object, and receives its batch with a photo. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ToolKitJobTest : RouteJob() {
    private fun type(label: String, value: String) = compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(value)

    private fun data() = server.server.core.read { dataOf<ToolsData>()!! }

    @Test
    fun curatorMakesKitSendsItAndReceivesBatch() {
        server.signIn("+79000000007")
        val scenario = open("tool-kits")
        scenario.use {
            waitFor("Нет шаблонов")
            compose.onNodeWithText("Новый комплект").performClick()
            type("Код", "K-1")
            type("Название", "Тележка электрика")
            compose.onNodeWithText("Создать").performClick()

            waitFor("Код: K-1")
            type("Новая позиция", "Перфоратор")
            compose.onNodeWithText("Добавить позицию").performClick()
            waitFor("• Перфоратор × 1")
            compose.onNodeWithText("Отправить на объект").performClick()

            waitFor("ЖК Северный, корпус 1")
            compose.onNodeWithText("ЖК Северный, корпус 1").performClick()
            compose.onNodeWithText("Тестовый Водитель 1").performClick()
            compose.onNodeWithText("Выдать (", substring = true).performClick()
            waitFor("Комплект отправлен")
            assertEquals("dispatched", data().kits.all.single()["status"]!!.jsonPrimitive.content)

            compose.onNodeWithText("Открыть пакет").performClick()
            waitFor("Объект: ЖК Северный, корпус 1")
            compose.onNodeWithText("Добавить фото").performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val shadow = shadowOf(activity)
                val started = shadow.nextStartedActivityForResult
                shadow.receiveResult(started.intent, Activity.RESULT_OK,
                    Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
            }
            waitFor("Фото (1)")
            compose.onNodeWithText("Принять").performClick()
            waitFor("Комплекты приняты")
        }
        val batch = data().kitBatches.all.single()
        assertEquals(1, (batch["photos"] as JsonArray).size)
        assertEquals("received", data().kits.all.single()["status"]!!.jsonPrimitive.content)
    }
}
