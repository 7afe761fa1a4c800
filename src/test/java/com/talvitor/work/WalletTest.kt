package com.talvitor.work

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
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
import stubs.server.WalletData

/** J28: an installer's wallet: balance, a withdrawal above the balance refused, one sent and pending, an act opened. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:Rule val server = StubServerRule(signedInAs = "+79000000001")
    @get:Rule val compose = createEmptyComposeRule()

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun installerRequestsWithdrawalAndOpensAct() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val core = server.server.core
        val me = core.read { accounts.find("installer1")!! }
        val open = Intent(context, MainActivity::class.java).putExtra("route", "wallet")
        ActivityScenario.launch<MainActivity>(open).use {
            // Two accepted cabinets of the month: 6 000 + 4 000.
            waitForText("Доступно")
            waitForText("10 000 ₽")

            compose.onNodeWithText("Вывести деньги").performScrollTo().performClick()
            waitForText("Вывод средств")
            // The withdrawal screen reads the balance itself: wait until it is there.
            waitForText("Доступно: 10 000 ₽ · мин. 500 ₽")
            val amount = compose.onAllNodes(hasSetTextAction()).onFirst()
            amount.performTextReplacement("20000")
            compose.onNodeWithText("Доступно: 10 000 ₽ · мин. 500 ₽").assertExists()
            compose.onNodeWithText("Запросить вывод").assertIsNotEnabled()

            amount.performTextReplacement("3000")
            compose.onNodeWithText("Запросить вывод").performScrollTo().performClick()
            waitForText("Запрос на 3 000 ₽ ждёт одобрения")
            waitForText("7 000 ₽")
            val pending = core.read { dataOf<WalletData>()!!.txs.filter { it.userId == me.id && it.status == "pending" }.map { it.amount } }
            assertEquals(listOf(3000.0), pending)

            compose.onNodeWithText("Месячные акты").performScrollTo().performClick()
            waitForText("Акт · ")
            compose.onAllNodes(hasText("Акт · ", substring = true)).onFirst().performClick()
            waitForText("Позиции · 2")
            compose.onNodeWithText("Кабинет 12").assertExists()
        }
    }

    /** The phone turns while a withdrawal is being sent; a tap on the new screen's button must not leave it spinning. */
    @Test
    fun withdrawalTappedAgainAfterTurnWhileFirstIsSent() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val core = server.server.core
        ActivityScenario.launch<MainActivity>(Intent(context, MainActivity::class.java)).use { scenario ->
            waitForText("Начать смену")
            compose.onNodeWithText("Профиль").performClick()
            waitForText("Кошелёк")
            compose.onNodeWithText("Кошелёк").performScrollTo().performClick()
            waitForText("Вывести деньги")
            compose.onNodeWithText("Вывести деньги").performScrollTo().performClick()
            waitForText("Доступно: 10 000 ₽ · мин. 500 ₽")
            // The server answers nothing while the test holds it: the first withdrawal stays in flight.
            synchronized(core) {
                compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("3000")
                compose.onNodeWithText("Запросить вывод").performScrollTo().performClick()
                scenario.recreate()
                waitForText("Доступно: 10 000 ₽ · мин. 500 ₽")
                compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("3000")
                compose.onNodeWithText("Запросить вывод").performScrollTo().performClick()
            }
            compose.waitUntil(10_000) { core.read { requests.any { it.path == "/wallet/withdraw" } } }
            compose.waitForIdle()
            compose.onNodeWithText("Запросить вывод").assertIsEnabled()
        }
    }
}
