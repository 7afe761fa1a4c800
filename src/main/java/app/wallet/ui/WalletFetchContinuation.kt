package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletViewModel

/**
 * The amount goes on as the raw string and is never parsed to a number here.
 */
internal class WalletFetchContinuation(
    private val viewModel: WalletViewModel,
    private val amount: String,
) {
    // The repository result is passed on unchanged, failures included.
    suspend fun run(): Result<Any?> = viewModel.repository.fetch(amount)
}
