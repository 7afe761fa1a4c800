package com.talvitor.work.tools

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.toolTransferRepositoryProvider
import app.tools.ui2.ReturnPhotoCaptureState
import app.tools.ui2.ToolTransferActions
import app.work.repository.ToolTransferRepository
import com.talvitor.work.MainActivity
import com.talvitor.work.RouteJob
import com.talvitor.work.TalvitorWorkApp
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ToolsData
import stubs.server.obj
import stubs.server.str

/**
 * J26: the foreman asks to return the tools of an accepted transfer, the driver picks them up and
 * delivers them with photos, and the curator accepts the return from his list of returns and
 * looks over the tools issued.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ToolReturnJobTest : RouteJob() {
    private fun takePhoto(scenario: ActivityScenario<MainActivity>) {
        waitFor("Сделать фото")   // the screen shows once the transfer has loaded
        compose.onNodeWithText("Сделать фото").performClick()
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val shadow = shadowOf(activity)
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        }
        waitFor("Фото загружено")
    }

    private fun transfer(id: String) = server.server.core.read { dataOf<ToolsData>()!!.transfers[id]!! }

    @Test
    fun foremanReturnsToolsDriverCarriesThemCuratorAccepts() {
        // A transfer of one tool to the foreman's site, carried by driver1 and accepted.
        val id = server.server.core.read {
            val d = dataOf<ToolsData>()!!
            val curator = accounts.byPhone("+79000000007")!!
            val foreman = accounts.byPhone("+79000000003")!!
            val driver = accounts.byPhone("+79000000009")!!
            val tool = d.tools.all.first()
            d.transactions.insert(obj("tool_id" to "tool-2", "tool_name" to "Шуруповёрт Makita DF333", "installer_name" to "Тестовый Монтажник 2",
                "foreman_id" to foreman.id, "issued_at" to "2026-01-10T09:00:00Z", "status" to "active"))
            d.tools.update(tool.str("id")!!, obj("status" to "on_site", "holder_id" to foreman.id, "holder_name" to foreman.fullName))
            d.transfers.insert(obj("status" to "accepted", "from_user_id" to curator.id, "from_name" to curator.fullName,
                "to_user_id" to foreman.id, "to_name" to foreman.fullName, "to_site_object_id" to "obj-1",
                "to_site_object_name" to "ЖК Северный, корпус 1", "driver_id" to driver.id, "driver_name" to driver.fullName,
                "items" to listOf(obj("tool_id" to tool.str("id"), "tool_name" to tool.str("name"), "quantity" to 1)))).str("id")!!
        }

        server.signIn("+79000000003")
        open("tools/transfer/$id").use {
            waitFor("Статус: Принята")
            compose.onNodeWithText("Запросить возврат").performClick()
            compose.onNode(hasSetTextAction() and hasText("Причина возврата")).performTextInput("Работы завершены")
            compose.onNodeWithText("Отправить запрос").performClick()
            waitFor("Возврат запрошен")
        }
        assertEquals("Работы завершены", transfer(id)["return_reason"]!!.jsonPrimitive.content)

        // The driver from his home: the transfer's card, its route map, the transfer's steps.
        server.signIn("+79000000009")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor("accepted")
            compose.onNodeWithText("accepted").performClick()
            waitFor("Открыть передачу")
            compose.onNodeWithText("Открыть передачу").performClick()
            waitFor("Забрать возврат")
            compose.onNodeWithText("Забрать возврат").performClick()
            takePhoto(scenario)
            compose.onNodeWithText("Забрал — еду на завод").performClick()
            waitFor("Возврат забран водителем")
            compose.onNodeWithText("Сдать возврат на склад").performClick()
            takePhoto(scenario)
            compose.onNodeWithText("Доставил — комплектатор примет").performClick()
            waitFor("Возврат доставлен на склад")
        }
        assertNotNull(transfer(id)["pickup_photo_url"])
        assertNotNull(transfer(id)["deliver_photo_url"])

        server.signIn("+79000000007")
        open("curator/returns").use {
            waitFor("Возврат доставлен на склад")
            compose.onNodeWithText("Возврат доставлен на склад").performClick()
            waitFor("Причина возврата: Работы завершены")
            compose.onNodeWithText("Принять возврат").performClick()
            waitFor("Возврат принят")
        }
        open("curator/tools").use {
            waitFor("Шуруповёрт Makita DF333")
            compose.onNodeWithText("Возвращены").performClick()
            waitFor("Всего: 0")
        }
        assertEquals("accepted", transfer(id)["return_status"]!!.jsonPrimitive.content)
        val toolId = server.server.core.read { dataOf<ToolsData>()!!.tools.all.first().str("status") }
        assertEquals("available", toolId)
    }

    @Test
    fun returnAcceptedWithCountedQuantitySendsIt() {
        // A return of two tools delivered to the warehouse, to be accepted by the curator who sent them.
        val id = server.server.core.read {
            val curator = accounts.byPhone("+79000000007")!!
            dataOf<ToolsData>()!!.transfers.insert(obj("status" to "accepted", "from_user_id" to curator.id, "return_status" to "delivered",
                "items" to listOf(obj("tool_id" to "tool-1", "quantity" to 1), obj("tool_id" to "tool-2", "quantity" to 1)))).str("id")!!
        }
        server.signIn("+79000000007")
        val app = ApplicationProvider.getApplicationContext<TalvitorWorkApp>()
        val viewModel = ToolTransferDetailViewModel(app.component.toolTransferRepositoryProvider.get() as ToolTransferRepository)
        viewModel.loadTransfer(id)
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.state.value.transfer != null }

        // The acceptance form's «Принять» with one tool counted of the two expected.
        ToolTransferActions(viewModel, id, mutableStateOf("1"), mutableStateOf(ReturnPhotoCaptureState()), mutableStateOf(""), NavController(app))()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.state.value.justChanged }
        assertEquals(1, transfer(id)["return_accept_quantity"]!!.jsonPrimitive.int)
    }
}
