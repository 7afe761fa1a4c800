/*
 * Forwards a wallet view model, amount, texts and action callback unchanged to WalletActionPanel.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable
import com.talvitor.work.presentation.screens.wallet.WalletViewModel

@Composable
fun WalletViewModelContent(
    viewModel: WalletViewModel,
    amount: Double,
    title: String,
    subtitle: String,
    onAction: () -> Unit,
) {
    return WalletActionPanel(viewModel, amount, title, subtitle, onAction)
}
