package com.talvitor.work

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.WalletData

/** J29: a curator accrues a cabinet's meters, edits an hourly rate, sees the earnings change, gathers a payout, reads the balance. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h891dp")   // at most 320 dp wide: Robolectric's issue 8460 hangs dialogs with a text field at wider windows
class WalletF3Test {
    @get:Rule val server = StubServerRule(signedInAs = "+79000000007")
    @get:Rule val compose = createEmptyComposeRule()

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Taps the first node with [text], scrolled into view when it sits in a scrolling column. */
    private fun tap(text: String) {
        val node = compose.onAllNodes(hasText(text, substring = true)).onFirst()
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    @Test
    fun curatorAccruesCabinetAndKeepsPayroll() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val core = server.server.core
        val installer = core.read { accounts.find("installer1")!! }
        fun launch(route: String) = ActivityScenario.launch<MainActivity>(Intent(context, MainActivity::class.java).putExtra("route", route))

        // The payroll is opened from the curator's wallet.
        launch("wallet").use {
            waitForText("Доступно")
            tap("Выплаты и начисления (F3)")
            waitForText("Выплаты Rocket Work")
            waitForText("150 000 ₽")

            // An individual rate for installer1: 600 ₽/h.
            tap("Ставка ₽/час")
            waitForText("ГЛОБАЛЬНАЯ СТАВКА ₽/ЧАС")
            tap("Добавить")
            tap("— выбрать —")
            waitForText(installer.fullName)
            compose.onAllNodes(hasText(installer.fullName)).onLast().performClick()
            compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("600")
            compose.onAllNodes(hasText("Сохранить")).onLast().performClick()
            waitForText("Индивидуальные · 1")
            assertEquals(600.0, core.read { dataOf<WalletData>()!!.hourRates[installer.id] })
            compose.onNodeWithContentDescription("Назад").performClick()

            // The earnings: cabinet 21 waits for its meters; accepting it with the measured 10.5 m
            // gives both photo authors 10.5 × 500.
            tap("Начисления по человеку")
            tap("— выбрать —")
            waitForText(installer.fullName)
            tap(installer.fullName)
            waitForText("Кабинет 21")
            tap("Кабинет 21")
            waitForText("№ 21 · ЖК Северный")
            waitForText("К оплате каждому")
            waitForText("5 250 ₽")
            tap("Начислить")
            compose.waitUntil(10_000) { core.read { dataOf<WalletData>()!!.cabinets["cab-1"]!!.accepted } == 1 }

            // Back on the earnings the accrued cabinet is there; recomputing prices the hour day at 8 × 600.
            waitForText("Кабинет 21 · ")
            tap("Пересчитать за период")
            waitForText("4 800 ₽")
            compose.onNodeWithContentDescription("Назад").performClick()

            // A payout of the approved earnings (6 000 + 4 000 + 5 250).
            tap("Выплаты Rocket Work")
            tap("— выбрать —")
            waitForText(installer.fullName)
            tap(installer.fullName)
            waitForText("Выплат пока нет.")
            tap("Собрать выплату")
            waitForText("Все выплаты · 1")
            waitForText("15 250 ₽")
            compose.onNodeWithContentDescription("Назад").performClick()

            tap("Счёт компании · прогноз")
            waitForText("Нужно на выплаты")
            waitForText("Средств достаточно")
        }
    }
}
