/*
 * Keys a side effect to transferId, so a new id restarts it and loads that transfer once.
 */
package app.tools.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel

/** Загружает передачу, если в состоянии ещё не она. */
@Composable
internal fun ToolTransferDetailSelectEffect(
 transferId: String,
 viewModel: ToolTransferDetailViewModel,
 uiState: State<app.tools.ui2.DetailState>
) {
 LaunchedEffect(transferId) {
 // A null transfer gives a null id, which never equals transferId, so loading runs.
 if (uiState.value.transfer?.id != transferId) viewModel.loadTransfer(transferId)
 }
}
