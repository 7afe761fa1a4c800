package app.wallet.ui

import com.talvitor.work.data.models.F3EarningDto
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Action helper: marks the earning as busy and clears the error, runs the
 * action, then clears the busy marker and reloads on success, or stores the
 * error message on failure.
 */
internal fun EarningsFetchCoroutine(
    viewModel: WalletF3ViewModel,
    earningId: String,
    fetchAction: suspend () -> Result<F3EarningDto>
): suspend CoroutineScope.() -> Unit = {
    viewModel._state.value = viewModel._state.value.copy(error = null, busyEarningId = earningId)
    val result = fetchAction()
    result.onSuccess {
        // The busy marker is cleared before reloading; the error was already reset to null when
        // the action started.
        viewModel._state.value = viewModel._state.value.copy(busyEarningId = null)
        viewModel.refresh()
    }
    result.onFailure { e ->
        viewModel._state.value = viewModel._state.value.copy(error = e.message, busyEarningId = null)
    }
}
