package com.talvitor.work

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J31: the logistician opens a delivery request, the drivers (driver1 has today's route), one driver and the driver's route. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LogistScreensTest {
    @get:Rule(order = 0) val server = StubServerRule(signedInAs = "+79000000011")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String, substring: Boolean = false) = try { compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    } } catch (e: Throwable) { println(compose.onRoot(useUnmergedTree = true).printToString()); throw e }

    @Test
    fun logisticianOpensRequestDriverAndRoute() {
        // A pending request from the dashboard's list.
        waitForText("Москва, Ленинский пр., 30")
        compose.onNodeWithText("Москва, Ленинский пр., 30").performClick()
        waitForText("Заявка")
        waitForText("Стекло, 12 шт")
        compose.onNodeWithText("#request-1").assertExists()
        compose.onNodeWithText("⏳ Ожидает маршрута").assertExists()
        compose.onNodeWithText("Запланировать маршрут").assertExists()
        compose.onNodeWithContentDescription("Назад").performClick()

        // The drivers (the pending-requests card opens them): driver1 has today's route, driver2 none.
        waitForText("Заявки в ожидании")
        compose.onNodeWithText("Заявки в ожидании").performClick()
        waitForText("ВОДИТЕЛИ · ", substring = true)
        waitForText("Тестовый Водитель 2")
        compose.onNodeWithText("🟢 Маршрут на сегодня").assertExists()
        compose.onNodeWithText("Тестовый Водитель 1").performClick()

        // driver1: off shift, one route; the route shows both points.
        waitForText("МАРШРУТЫ · 1")
        compose.onNodeWithText("⚪️ Не на смене").assertExists()
        compose.onNodeWithText("Маршрут №", substring = true).performClick()
        waitForText("1. Москва, ул. Складская, 1")
        compose.onNodeWithText("2. Москва, ул. Строителей, 12").assertExists()
        compose.onAllNodesWithText("⏳ Ожидает").assertCountEquals(2)
    }
}
