/*
 * A no-argument action object that submits the previewed recipients through sendPreviewRecipients.
 * On invoke it reads the mode, exclusions, comment and checkbox from Compose state. It then marks
 * sending, clears the old error and launches the call in the view model's scope. A ResultCallback
 * later clears sending and either runs onDone or stores the error.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.F3PreviewRecipient
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel
import kotlinx.coroutines.launch

internal class PreviewRecipientsAction(
    private val recipients: List<F3PreviewRecipient>,
    private val viewModel: WalletF3ViewModel,
    private val cabinetId: String,
    private val amount: Double?,
    private val systemModeState: MutableState<Boolean>,
    private val excludedIds: Set<String>,
    private val sendingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val commentState: MutableState<String>,
    private val checkedState: MutableState<Boolean>,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val mode = if (systemModeState.value) "system" else "manual"
        // Recipients whose userId is in excludedIds are dropped, and an empty result becomes null
        // rather than an empty list: two recipients, both excluded, give null.
        val payloadIds =
            recipients
                .map { recipient -> recipient.userId }
                .filterNot { selectedId -> selectedId in excludedIds }
                .takeIf { ids -> ids.isNotEmpty() }
        // Set before launching so the UI shows progress at once; the ResultCallback resets it when
        // the call reports back.
        sendingState.value = true
        errorState.value = null
        // A blank or whitespace-only comment is sent as null.
        val normalizedComment = commentState.value.takeIf { comment -> comment.isNotBlank() }
        val installEligibleOnly =
            checkedState.value
        val onResult =
            ResultCallback(
                onConfirm = onDone,
                loadingState = sendingState,
                errorState =
                    errorState,
                index = 0,
            )
        // Launched in viewModelScope, so the request is tied to the view model's lifetime rather
        // than to the composable's.
        viewModel.viewModelScope.launch {
            sendPreviewRecipients(
                viewModel,
                cabinetId,
                amount,
                payloadIds,
                null,
                normalizedComment,
                installEligibleOnly,
                mode,
                onResult,
            )
        }
    }
}
