/*
 * Returns a text callback whose behaviour is fixed by actionIndex. Index 0 trims the input and
 * submits it in the view model's scope. Any other index clears the loading flag and reports an
 * idle status with the raw input.
 */
package app.foreman.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import kotlinx.coroutines.launch

@Composable
fun foremanActionHandler(
    viewModel: ForemanViewModel,
    loadingState: MutableState<Boolean>,
    actionIndex: Int,
): (String) -> Unit {
    return { input -> when (actionIndex) {
        0 -> {
            // The loading flag is cleared only after a successful send; a blank input or a failed
            // send leaves it set.
            val onResult: (Boolean) -> Unit = { sent -> if (sent) loadingState.value = false }
            val trimmed =
                input
                .trim()
            if (trimmed.isBlank()) {
                onResult(false)
            } else {
                viewModel.viewModelScope.launch {
                    onResult(viewModel.submitMessage(trimmed))
                }
            }
        }
        else -> {
            loadingState.value = false
            viewModel.updateStatus("idle", input)
        }
    } }
}
