/*
 * Builds a suspend lambda that fetches a user's rates from the view model's repository when
 * invoked.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletViewModel

internal fun loadWalletRates(
    viewModel: WalletViewModel,
    userId: String,
) = suspend { viewModel.repository.getRates(userId) }
