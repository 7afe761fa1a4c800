/*
 * Passes a title, amount and modifier straight to WalletAmountSummary.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun WalletBalanceContent(
    title: String,
    amount: Double,
    modifier: Modifier = Modifier,
) {
    WalletAmountSummary(title, amount, modifier)
}
