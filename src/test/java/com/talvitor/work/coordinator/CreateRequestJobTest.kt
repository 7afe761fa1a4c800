package com.talvitor.work.coordinator

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.routeData

/** J19: the coordinator sends a delivery request for a batch; the logistician's pending requests hold it. */
@RunWith(RobolectricTestRunner::class)
class CreateRequestJobTest {
    @get:Rule val session = StubServerRule(signedInAs = "+79000000005")
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun coordinatorCreatesDeliveryRequestForBatch() {
        val core = session.server.core
        val context = ApplicationProvider.getApplicationContext<Context>()
        val open = Intent(context, MainActivity::class.java).putExtra("route", "coordinator/create_request?batchId=batch-7")
        ActivityScenario.launch<MainActivity>(open).use {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Партия: batch-7")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction() and hasText("Адрес")).performTextInput("Москва, ул. Заводская, 7")
            compose.onNode(hasSetTextAction() and hasText("Телефон")).performTextInput("+79001112233")
            compose.onNodeWithText("Создать заявку").performScrollTo().performClick()
            compose.waitUntil(10_000) {
                core.read { routeData(core).requests.rows.values.any { it["batch_id"]?.jsonPrimitive?.content == "batch-7" } }
            }
        }
        val request = core.read { routeData(core).requests.rows.values.single { it["batch_id"]?.jsonPrimitive?.content == "batch-7" } }
        assertEquals("Москва, ул. Заводская, 7", request["address"]!!.jsonPrimitive.content)
        assertEquals("pending", request["status"]!!.jsonPrimitive.content)
        assertEquals("+79001112233", request["phone"]!!.jsonPrimitive.content)
    }
}
