package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletViewModel

/**
 * Withdraws the amount and reports the outcome to the callback.
 * The wallet is refreshed after a successful withdrawal.
 */
internal class WalletSubmitContinuation(
    private val viewModel: WalletViewModel,
    private val amount: Double,
    private val callback: (Boolean, String?) -> Unit,
) {
    /**
     * Reports success before the wallet refresh starts, so the caller gets the result without
     * waiting on the reload.
     */
    suspend fun run() {
        val result = viewModel.repository.withdraw(amount)
        if (result.isSuccess) {
            callback(true, null)
            viewModel.refresh()
        }
        // Only a failed result carries an exception. Its message may be null.
        result.exceptionOrNull()?.let { callback(false, it.message) }
    }
}
