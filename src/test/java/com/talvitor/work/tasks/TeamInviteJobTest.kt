package com.talvitor.work.tasks

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.talvitor.work.StubServerRule
import com.talvitor.work.field
import com.talvitor.work.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.TeamData
import stubs.server.str

/**
 * J10: foreman2 makes an invite code (text and QR), cancels it and makes another; installer1 types
 * the new code and installer2 scans a third one from the camera: both join foreman2's team.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class TeamInviteJobTest {
    @get:Rule(order = 0) val server = StubServerRule(signedInAs = FOREMAN)
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private fun invites() = server.server.core.read { dataOf<TeamData>()!!.invites.all }
    private fun foremanOf(phone: String) = server.server.core.read { accounts.find(phone)!!.foremanId }

    /** The camera answers the last started capture with a picture of [code] as a QR. */
    private fun qrPicture(code: String): Bitmap {
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240)
        val pixels = IntArray(240 * 240) { i -> if (matrix.get(i % 240, i / 240)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt() }
        return Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888)
    }

    @Test
    fun foremanInvitesInstallersRedeem() {
        val foremanId = server.server.core.read { accounts.find(FOREMAN)!!.id }

        // The foreman makes a code, cancels it, and makes two more.
        launchAt("installer_invite").use {
            compose.waitForText("Создать код приглашения")
            compose.onNodeWithText("Создать код приглашения").performClick()
            compose.waitForText("Монтажник вводит код")
            val first = invites().single().str("code")!!
            compose.onAllNodesWithText(first)[0].assertExists()
            compose.onNodeWithText("Отменить").performClick()
            compose.waitForText("Отменён")
            assertEquals("cancelled", invites().single().str("status"))
            compose.onNodeWithText("Создать код приглашения").performClick()
            compose.waitForText("Монтажник вводит код")
            compose.onNodeWithText("Новый код").performClick()
            compose.waitUntil(10_000) { invites().size == 3 }
        }
        val (cancelled, typed, scanned) = invites().map { it.str("code")!! }

        // installer1 types a code: the cancelled one is refused, the open one lets him join.
        server.signIn(INSTALLER1)
        launchAt("redeem_invite").use {
            compose.waitForText("Код состоит из 6 символов")
            compose.field("Код приглашения").performTextInput(cancelled)
            compose.onNodeWithText("Присоединиться").performClick()
            compose.waitForText("Код уже не действует")
            compose.field("Код приглашения").performTextReplacement(typed)
            compose.onNodeWithText("Присоединиться").performClick()
            compose.waitForText("Вы в команде бригадира")
        }
        assertEquals(foremanId, foremanOf(INSTALLER1))

        // installer2 scans the foreman's QR with the camera.
        server.signIn(INSTALLER2)
        launchAt("redeem_invite").use { scenario ->
            compose.waitForText("Сканировать QR бригадира")
            compose.onNodeWithText("Сканировать QR бригадира").performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("data", qrPicture(scanned)))
            }
            compose.waitForText("Вы в команде бригадира")
        }
        assertEquals(foremanId, foremanOf(INSTALLER2))
        assertEquals(listOf("cancelled", "used", "used"), invites().map { it.str("status") })
    }

    private companion object {
        const val FOREMAN = "+79000000004"
        const val INSTALLER1 = "+79000000001"
        const val INSTALLER2 = "+79000000002"
    }
}
