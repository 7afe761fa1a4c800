package com.talvitor.work.tools

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.talvitor.work.RouteJob
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ToolsData

/**
 * J25: the curator sends a tool to a site object; the site's foreman sees it incoming, accepts it
 * and sees its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ToolTransferJobTest : RouteJob() {
    private fun transfer() = server.server.core.read { dataOf<ToolsData>()!!.transfers.all.single() }

    @Test
    fun curatorSendsToolAndForemanAcceptsIt() {
        server.signIn("+79000000007")
        open("tools/hub?tab=outgoing").use {
            waitFor("Исходящих передач нет")
            compose.onNodeWithText("Передача").performClick()
            waitFor("Лазерный уровень ADA")
            compose.onNodeWithText("Лазерный уровень ADA").performClick()
            compose.onNodeWithText("ЖК Северный, корпус 1").performClick()
            compose.onNodeWithText("Создать передачу").performClick()
            waitFor("Исходящие (1)")
            compose.onNodeWithText("Отправлена").assertExists()
        }
        assertEquals("dispatched", transfer()["status"]!!.jsonPrimitive.content)

        server.signIn("+79000000003")
        open("tools/transfers/incoming").use {
            waitFor("Входящие (1)")
            compose.onNodeWithText("Лазерный уровень ADA").performClick()
            waitFor("Статус: Отправлена")
            compose.onNodeWithText("Принять").performClick()
            waitFor("Статус: Принята")
            compose.onNodeWithText("Объект: ЖК Северный, корпус 1").assertExists()
        }
        assertEquals("accepted", transfer()["status"]!!.jsonPrimitive.content)
    }
}
