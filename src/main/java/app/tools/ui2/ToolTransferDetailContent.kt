/*
 * Draws the return-acceptance form for a tool transfer: a spinner until the transfer is loaded,
 * then headings, a quantity field, a notes field, an optional photo button and a confirm button.
 * The two text fields live in mutable states owned by the caller, so edits survive recomposition
 * and are handed to ToolTransferActions when the button is pressed. Upload progress comes from a
 * separate photo state, while the acting and error flags come from the detail state, and both gate
 * the button.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.tools.ui.ErrorText
import app.tools.ui.ToolTransferDetailReturnPhotoActionButton
import app.ui.components.ActionButtonVariant
import app.ui.components.actionButton
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel

class ToolTransferDetailContent(
    private val uiState: State<DetailState>,
    private val photoCallback: ToolTransferDetailReturnPhotoCapture,
    private val firstFieldState: MutableState<String>,
    private val secondFieldState: MutableState<String>,
    private val photoState: State<ToolTransferDetailReturnPhotoState>,
    private val viewModel: ToolTransferDetailViewModel,
    private val transferId: String,
    private val navController: NavController,
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // State is read once per recomposition, so every branch below uses the same snapshot of
        // transfer, flags and error.
        val state = uiState.value
        val transfer = state.transfer
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A null transfer means loading has not finished; neither the form nor the error text
            // appears until it arrives.
            if (transfer == null) {
                CircularProgressIndicator()
            } else {
                Text(
                    "✅ Приёмка возврата",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall,
                )
                // A null tool name falls back to a generic tool word, so a null name with quantity
                // 3 reads as that word followed by "ожидается × 3".
                Text(
                    "${transfer.toolName ?: "Инструмент"} ожидается × ${transfer.quantity}",
                    style = MaterialTheme.typography.titleMedium,
                )
                // A missing site name shows a dash rather than an empty label.
                Text(
                    "С объекта: ${transfer.toSiteObjectName ?: "—"}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(8.dp))

                val inputs = firstFieldState.value
                TextField(
                    value = inputs,
                    onValueChange = { firstFieldState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { QuantityFieldLabel() },
                    placeholder = { ToolTransferLabel(transfer) },
                    singleLine = true,
                )
                TextField(
                    value = secondFieldState.value,
                    onValueChange = { secondFieldState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { NotesFieldLabel() },
                    placeholder = { NotesFieldPlaceholder() },
                    maxLines = 4,
                )
                ToolTransferDetailReturnPhotoActionButton(
                    callback = photoCallback,
                    label = "Фото принятого (опц.)",
                    note = "Можно сфотографировать инструмент при приёмке.",
                )
                Spacer(Modifier.weight(1f))

                // The label checks acting before upload, so during an action it shows "..." even
                // while a photo is still uploading. The button stays disabled while either flag is
                // set, so a new submit cannot start during an action or an upload.
                actionButton(
                    if (state.isActing) "..." else if (photoState.value.isUploading) "Загрузка фото..." else "Принять",
                    ToolTransferActions(viewModel, transferId, firstFieldState, photoState, secondFieldState, navController),
                    enabled = !state.isActing && !photoState.value.isUploading,
                    variant = ActionButtonVariant.SUCCESS,
                )
                // The error text sits below the button and only shows once a transfer is loaded.
                if (state.error != null) ErrorText(state.error)
            }
        }
    }
}
