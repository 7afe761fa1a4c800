/*
 * Saves an accrual through the repository and marks it busy in walletState while the call runs.
 * The busy mark is cleared on both success and failure before onResult is called. Only success
 * triggers refresh, and that happens after the callback.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

/**
 * Сохраняет начисление F3; пока запрос идёт, запись помечена как занятая.
 * Результат передаётся в onResult, после успеха данные перезагружаются.
 */
internal suspend fun WalletF3ViewModel.confirmEarning(
    dateFrom: String,
    dateTo: String,
    amount: Double?,
    bonus: Double?,
    penalty: Double?,
    fee: Double?,
    comment: String?,
    onResult: (Boolean, String?) -> Unit,
) {
    // dateFrom serves as the busy key, so at most one accrual is shown as busy at a time.
    walletState.value =
        walletState.value.copy(
        busyEarningId = dateFrom,
    )
    repository.saveEarning(
        dateFrom,
        dateTo,
        amount,
        bonus,
        penalty,
        fee,
        comment,
    ).onSuccess {
        walletState.value =
            walletState.value.copy(
            busyEarningId = null,
        )
        onResult(true, null)
        refresh()
    }.onFailure { e ->
        walletState.value =
            walletState.value.copy(
            busyEarningId = null,
        )
        onResult(false, e.message)
    }
}
