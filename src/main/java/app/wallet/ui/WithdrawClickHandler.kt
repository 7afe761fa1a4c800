/*
 * Submits an earning through the view model and drives the caller-owned submitting, error and
 * result state around its asynchronous callback.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

fun withdrawClickHandler(
    viewModel: WalletF3ViewModel,
    workDate: String,
    amount: Double,
    cabinetId: String,
    recipient: String,
    submittingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    noteState: MutableState<String>,
    onDone: () -> Unit,
    resultState: MutableState<Any?>
) {
    submittingState.value = true
    errorState.value = null
    // A blank or whitespace-only note is sent as null.
    val note = noteState.value.ifBlank { null }
    viewModel.submitEarning(workDate, amount, cabinetId, recipient, note) { success, message ->
        submittingState.value = false
        // Submitting is cleared on both outcomes. Success sets the result before onDone, and
        // failure keeps the message.
        if (success) {
            resultState.value = true
            onDone()
        } else {
            errorState.value = message
        }
    }
}
