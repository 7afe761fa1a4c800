/*
 * A callable object built from UI state holders. When invoked, it reads the selected user, the
 * confirmed flag and the reason at that moment. It then launches submitAdjustment in
 * viewModelScope, guarded by the view model's isSubmitting flag. The result callback clears
 * loading and then either calls onDone or shows the error.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import kotlinx.coroutines.launch

/** Submits a balance adjustment for the selected employee; ignored while another submit is running. */
internal class SubmitWithdrawalAction(
    private val viewModel: WalletViewModel,
    private val amount: Double,
    private val selectedUser: MutableState<Pair<String, String>?>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val confirmed: MutableState<Boolean>,
    private val reason: MutableState<String>,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // With no employee selected, nothing happens and loading stays as it was.
        val user = selectedUser.value ?: return
        loading.value = true
        error.value = null
        val userId = user.first
        // The flag and the trimmed reason are captured now, so edits made after the tap do not
        // change what is submitted.
        val isConfirmed = confirmed.value
        val trimmedReason = reason.value.trim()
        // A null message means success.
        val onResult = { errorMessage: String? ->
            loading.value = false
            if (errorMessage == null) {
                onDone()
            } else {
                error.value = errorMessage
            }
        }
        if (!viewModel.isSubmitting) {
            // The flag is set before launching, so a second tap before the coroutine starts is
            // ignored; this class never clears it.
            viewModel.isSubmitting = true
            viewModel.viewModelScope.launch {
                viewModel.submitAdjustment(userId, isConfirmed, amount, trimmedReason, onResult)
            }
        }
    }
}
