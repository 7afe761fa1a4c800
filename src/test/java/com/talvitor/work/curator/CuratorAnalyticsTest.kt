package com.talvitor.work.curator

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import com.talvitor.work.waitForText
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.CuratorData

/** J22: the curator reads the analytics by day, asks a question about the data and gets the stand-in's answer, searches photos, opens the AI dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CuratorAnalyticsTest {
    @get:Rule(order = 0) val server = StubServerRule(signedInAs = "+79000000007")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun curatorReadsAnalyticsAsksAndSearchesPhotos() {
        compose.waitForText("Ждут проверки")

        // Analytics: installer2's seeded shifts, one yesterday (1 photo) and one today (2 photos).
        compose.onNodeWithText("Аналитика").performScrollTo().performClick()
        compose.waitForText("Неделя")
        compose.waitForText("смен 1, фото 2")
        compose.waitForText("смен 1, фото 1")
        back()

        // A question about the data: the answer is computed from the photos the server holds.
        compose.onNodeWithText("Вопросы").performScrollTo().performClick()
        compose.waitForText("смен: 2")
        compose.onNode(hasSetTextAction()).performTextInput("Сколько фото ждут проверки?")
        compose.onNodeWithText("Спросить").performClick()
        compose.waitForText("Фото всего: 3; ждут проверки: 3")
        val asked = server.server.core.read { dataOf<CuratorData>()!!.questions.all.single() }
        assertEquals("Сколько фото ждут проверки?", asked.getValue("question").jsonPrimitive.content)
        back()

        // Photo search by what the photos show.
        compose.onNodeWithText("AI-поиск фото").performScrollTo().performClick()
        compose.onNode(hasSetTextAction()).performTextInput("окна этаж 3")
        compose.onNodeWithText("Найти").performClick()
        compose.waitForText("Найдено: 1")
        compose.waitForText("Монтаж окна, этаж 3")
        back()

        // The AI dashboard: today's photo figures and the summary of the day.
        compose.onNodeWithText("AI Dashboard").performScrollTo().performClick()
        compose.waitForText("Проанализировано")
        compose.waitForText("AI-сводка дня")
        compose.waitForText("Проверьте фото в очереди: 3")
    }
}
