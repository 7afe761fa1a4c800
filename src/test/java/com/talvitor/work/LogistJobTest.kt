package com.talvitor.work

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J31: the logistician plans a route for a driver from a pending delivery request; the driver then has it today. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LogistJobTest {
    @get:Rule(order = 0) val server = StubServerRule(signedInAs = "+79000000011")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String, substring: Boolean = false) = try { compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    } } catch (e: Throwable) { println(compose.onRoot(useUnmergedTree = true).printToString()); throw e }

    /** driver2's routes of today, read as the driver's app reads them. */
    private fun driver2RoutesToday(): List<String> {
        val http = OkHttpClient()
        val login = """{"login":"+79000000010","password":"test1234"}""".toRequestBody("application/json".toMediaType())
        val token = http.newCall(Request.Builder().url(server.server.baseUrl + "auth/login").post(login).build()).execute()
            .use { Json.parseToJsonElement(it.body!!.string()).jsonObject.getValue("token").jsonPrimitive.content }
        val routes = http.newCall(Request.Builder().url(server.server.baseUrl + "driver/routes").header("Authorization", "Bearer $token").build())
            .execute().use { Json.parseToJsonElement(it.body!!.string()).jsonArray }
        return routes.flatMap { r -> r.jsonObject.getValue("points").jsonArray.map { it.jsonObject.getValue("address").jsonPrimitive.content } }
    }

    @Test
    fun logisticianPlansRouteFromRequest() {
        // Dashboard: two pending requests, the seeded route active.
        waitForText("Заявки в ожидании")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("2").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Создать маршрут").performClick()

        waitForText("Москва, Ленинский пр., 30")
        // The planner loads the requests, then the drivers: wait for the driver too.
        waitForText("Водитель 2", substring = true)
        compose.onNodeWithText("Водитель 2", substring = true).performClick()
        compose.onNodeWithText("Москва, Ленинский пр., 30").performClick()
        compose.onNodeWithText("Создать маршрут").performClick()

        waitForText("✅ Маршрут создан")
        assertEquals(listOf("Москва, Ленинский пр., 30"), driver2RoutesToday())
        // Back on the dashboard.
        waitForText("Заявки в ожидании")
        // Loaded again: one request still waits.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Заявки в ожидании") and hasText("1")).fetchSemanticsNodes().isNotEmpty() }
    }
}
