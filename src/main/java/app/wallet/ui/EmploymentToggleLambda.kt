/*
 * Click handler that switches an employment flag held in Compose state, then persists the new
 * status by launching SetEmploymentStatusSuspend in the view model's scope.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import kotlinx.coroutines.launch

class EmploymentToggleLambda(
    private val viewModel: WalletViewModel,
    private val isEmployed: MutableState<Boolean>,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Mode 0 moves to "self_employed" and any other mode to "employed". The guard skips both
        // the write and the request when the flag already matches. The flag changes before the
        // coroutine starts, so the UI updates at once.
        when (mode) {
            0 -> { if (isEmployed.value) { isEmployed.value = false; viewModel.viewModelScope.launch(block = SetEmploymentStatusSuspend(viewModel, "self_employed")) } }
            else -> { if (!isEmployed.value) { isEmployed.value = true; viewModel.viewModelScope.launch(block = SetEmploymentStatusSuspend(viewModel, "employed")) } }
        }
    }
}
