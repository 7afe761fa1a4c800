package com.talvitor.work.factory

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ProductionData

/** J35: the supplier's home lists the facility's material requests; the supplier takes one and delivers it. */
@RunWith(RobolectricTestRunner::class)
class SupplierJobTest {
    @get:Rule(order = 0) val session = StubServerRule(signedInAs = "+79000000019") // supplier1
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun takeAndDeliverRequest() {
        waitFor("Профиль ПВХ 60 мм")
        compose.onAllNodesWithText("Заказать").onFirst().performScrollTo().performClick()
        waitFor("Доставлено")
        compose.onAllNodesWithText("Доставлено").onFirst().performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Доставлено").fetchSemanticsNodes().isEmpty() }

        val (order, stock) = session.server.core.read {
            val data = dataOf<ProductionData>()!!
            data.orders.getValue("order-1") to data.inventory.getValue("10000000-0000-0000-0000-000000000001")[0]
        }
        assertEquals("delivered", order["status"]!!.jsonPrimitive.content)
        assertEquals("150", stock["quantity"]!!.jsonPrimitive.content)
    }
}
