/*
 * Asks the repository to load data for a year, month and start date, reports the outcome through
 * onResult, and on success reapplies the ANONYMOUS filter.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

internal suspend fun loadDayFormatCoroutine(
    viewModel: WalletF3ViewModel,
    year: String,
    month: String,
    startDate: String,
    onResult: (Boolean, String?) -> Unit
) {
    viewModel.repository.loadDayFormat(
        year,
        month,
        startDate
    ).fold(
        onSuccess = {
            onResult(true, null)
            viewModel.applyFilter(
                WalletActionContent.ANONYMOUS
            )
        },
        onFailure = { error ->
            onResult(false, error.message)
        }
    )
}
