package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletViewModel

suspend fun WithdrawSubmit(
    viewModel: WalletViewModel,
    walletViewModel: WalletViewModel,
    amount: Double,
    account: String,
    callback: (Boolean, String?) -> Unit
) = try {
    val result = walletViewModel.repository.withdraw(amount, account, null)
    if (result.isSuccess) {
        callback(true, null)
        walletViewModel.refresh()
    }
    result.exceptionOrNull()?.let { error ->
        callback(false, error.message)
    }
} finally {
    // Runs even when withdraw throws, so the in-flight flag is cleared on every path.
    viewModel.withdrawInFlight = false
}
