/*
 * Stores every argument of EarningSummaryCard, so invoking the object composes that card again
 * with exactly the same amounts, flags, texts and click handler.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable

/** Повторно рисует сводку начисления с теми же аргументами. */
internal class EarningSummaryRecompose(
    private val amount: Double,
    private val bonus: Double,
    private val penalty: Double,
    private val total: Double,
    private val busy: Boolean,
    private val title: String,
    private val subtitle: String,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        EarningSummaryCard(amount, bonus, penalty, total, busy, title, subtitle, onClick)
    }
}
