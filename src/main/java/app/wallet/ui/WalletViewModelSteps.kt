package app.wallet.ui

import com.talvitor.work.data.models.CuratorWithdrawalDto
import com.talvitor.work.data.models.F3EarningDto
import com.talvitor.work.data.models.F3PayoutDto
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The steps of the wallet view models in the shape their callers name them: a step built from its
// arguments (and the unused continuation of the compiled form) runs the loading piece of this
// package that does the work.

/** The wallet's first load; [onEvent] gets the error when it failed. */
internal fun FirstWalletLoadStep(vm: WalletViewModel, completion: Continuation<*>?, onEvent: (String) -> Unit, model: WalletViewModel): suspend CoroutineScope.() -> Unit = {
    loadWalletData(model, this)
    vm.walletState.value.error?.let(onEvent)
}

internal fun RatesLoader(vm: WalletViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { vm.loadRates(this) }

internal fun LoadActsCoroutine(vm: WalletViewModel, year: Int, month: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    loadActs(vm, year, month)
}

internal fun WalletLoadStep(vm: WalletViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { loadWalletData(vm, this) }

/** Exports the act [docId] as [format]; [share] asks for a link to send on. */
internal fun RequestWalletAction(
    share: Boolean, vm: WalletViewModel, docId: String, format: String, onComplete: (Boolean, String?) -> Unit, completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    requestWalletAction(share, vm, docId, format) { response, error -> onComplete(response != null, error) }
}

/** Marks an approved withdrawal paid. */
internal fun MarkWithdrawalPaidStep(vm: WalletViewModel, id: String, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    vm.repository.markWithdrawalPaid(id)
}

/** Approves a pending withdrawal. */
internal fun ApproveWithdrawalStep(vm: WalletViewModel, id: String, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    ConfirmWithdrawalSuspend(vm, id)()
}

/** Rejects a withdrawal. */
internal fun RejectWithdrawalStep(vm: WalletViewModel, id: String, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    RejectWithdrawalSuspend(vm, id)()
}

/** Reads the withdrawals waiting for a decision. */
class FetchWithdrawalSuspend(
    private val viewModel: WalletViewModel,
    private val withdrawalId: String,
) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = viewModel.repository.getWithdrawals().map { list -> list.firstOrNull { it.id == withdrawalId } }
}

/** The sheet's main button: approve, or mark paid once approved. */
internal fun WithdrawalPrimaryClick(withdrawal: CuratorWithdrawalDto, vm: WalletViewModel, onDismiss: () -> Unit) = WithdrawalDecision(withdrawal, vm, onDismiss)

/** The sheet's second button: reject. */
internal fun WithdrawalSecondaryClick(vm: WalletViewModel, withdrawal: CuratorWithdrawalDto, onDismiss: () -> Unit) = WithdrawalDecision(vm, withdrawal, onDismiss)

/** Saves the employment status ("employed" or "self_employed") of the tax profile. */
internal fun SetEmploymentStatusSuspend(vm: WalletViewModel, status: String): suspend CoroutineScope.() -> Unit = { vm.updateTaxProfile(status) }

/** The payroll's page load: the company account, then the payouts. */
internal fun EarningsFetchCoroutine(vm: WalletF3ViewModel, page: Int, pageSize: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    loadWalletF3(vm, { _, _ -> }, page, pageSize)
}

internal fun LoadUsersCoroutine(vm: WalletF3ViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { loadUsersCoroutine(vm) }

/** Sets how [workDate] of [userId] counts ([basis] "hours" or "meters"). */
internal fun LoadDayFormatCoroutine(
    vm: WalletF3ViewModel, userId: String, workDate: String, basis: String?, onResult: (Boolean, String?) -> Unit, completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { loadDayFormatCoroutine(vm, userId, workDate, basis.orEmpty(), onResult) }

/** Approves the draft payout [id]. */
internal fun FetchStatusSuspend(vm: WalletF3ViewModel, id: String, completion: Continuation<*>?): suspend () -> Result<F3PayoutDto> = { fetchStatusSuspend(vm, id) }

/** Marks the payout [id] paid. */
internal fun FetchWalletSuspend(vm: WalletF3ViewModel, id: String): suspend () -> Result<F3PayoutDto> = { fetchWalletSuspend(vm, id) }

/** Sends the payout [id] through Rocket Work. */
internal fun LoadWalletCoroutine(vm: WalletF3ViewModel, id: String): suspend () -> Result<*> = { loadWalletCoroutine(vm, id) }

internal fun LoadF3PayoutCoroutine(vm: WalletF3ViewModel, id: String): suspend CoroutineScope.() -> Unit = { loadF3Payout(vm, id) }

/** Approves the draft earning [earningId]. */
class WalletF3FetchAction(
    private val viewModel: WalletF3ViewModel,
    private val earningId: String,
    completion: Continuation<*>?,
) : suspend () -> Result<F3EarningDto> {
    override suspend fun invoke(): Result<F3EarningDto> = viewModel.repository.approveEarning(earningId)
}
