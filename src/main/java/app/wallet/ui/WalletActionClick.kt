/*
 * Maps a numeric action code to an operation on the F3 wallet view model for one payout, packaged
 * as a no-argument function object so it can serve directly as a click handler. Every branch keys
 * its work on the payout's id. Codes 0, 2, 3 and 5 go through runIfNotLoading with a label and a
 * task. Codes 1, 4 and 6 call loadItem with a label. Any other code launches a coroutine in
 * viewModelScope directly.
 */
package app.wallet.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.F3PayoutDto
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel
import kotlinx.coroutines.launch

/**
 * Implementing () -> Unit lets an instance be passed wherever a lambda callback is expected; all
 * three values are fixed at construction.
 */
private class WalletActionClick(
    val action: Int,
    val vm: WalletF3ViewModel,
    val payout: F3PayoutDto
) : () -> Unit {
    override operator fun invoke() {
        when (action) {
            0 -> {
                val advanceId = payout.id
                vm.runIfNotLoading(
                    advanceId, EarningLabels.stubLabel20,
                    FetchWalletSuspend(vm, advanceId)
                )
            }

            1 -> {
                val advanceId = payout.id
                vm.loadItem(
                    advanceId,
                    EarningLabels.stubLabel21,
                )
            }

            2 -> {
                val advanceId = payout.id
                // Unlike codes 0, 3 and 5, the task here is a lambda that calls FetchEarnings
                // rather than a constructed task object.
                vm.runIfNotLoading(
                    advanceId, EarningLabels.stubLabel22,
                    { FetchEarnings(vm, advanceId) }
                )
            }

            3 -> {
                val advanceId = payout.id
                vm.runIfNotLoading(
                    advanceId, EarningLabels.stubLabel23,
                    LoadWalletCoroutine(vm, advanceId)
                )
            }

            4 -> {
                val advanceId = payout.id
                vm.loadItem(
                    advanceId,
                    EarningLabels.stubLabel24,
                )
            }

            // Runs the same task as code 3; only the label differs.
            5 -> {
                val advanceId = payout.id
                vm.runIfNotLoading(
                    advanceId, EarningLabels.stubLabel25,
                    LoadWalletCoroutine(vm, advanceId)
                )
            }

            6 -> {
                val advanceId = payout.id
                vm.loadItem(
                    advanceId,
                    EarningLabels.stubLabel26,
                )
            }

            else -> {
                val advanceId = payout.id
                // This fallback skips runIfNotLoading and passes no label; the block runs in
                // viewModelScope, so it is cancelled when the view model is cleared.
                vm.viewModelScope.launch(block = LoadF3PayoutCoroutine(vm, advanceId))
            }
        }
    }

}
