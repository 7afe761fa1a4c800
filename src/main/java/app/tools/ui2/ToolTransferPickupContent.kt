/*
 * Renders the screen for confirming a tool pickup from shared state. The detail state supplies the
 * transfer, the submitting flag and the error. The photo state supplies upload progress and the
 * uploaded URL. The caller holds the comment. The confirm button sends the transfer id, photo URL
 * and comment to the view model, and the justChanged flag in the detail state closes the screen.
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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import buttons.PrimaryButton
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel
import components.ErrorMessage
import components.PhotoCaptureSection

/** Экран забора инструмента с объекта: данные передачи, обязательное фото, комментарий и подтверждение. */
@Composable
fun ToolTransferPickupContent(
    padding: PaddingValues,
    uiState: State<DetailState>,
    photoCapture: PhotoCaptureController,
    comment: MutableState<String>,
    photoState: State<ReturnPhotoCaptureState>,
    viewModel: ToolTransferDetailViewModel,
    transferId: String,
    navController: NavController
) {
    // Keyed on justChanged, so it reruns whenever the flag changes, but it pops the back stack
    // only when the flag is true.
    LaunchedEffect(uiState.value.justChanged) { if (uiState.value.justChanged) navController.popBackStack() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Until the view model supplies a transfer, only a spinner shows; returning from the
        // Column lambda skips the rest of the body.
        val transfer = uiState.value.transfer
        if (transfer == null) {
            CircularProgressIndicator()
            return@Column
        }

        Text(
            text = "📦 Забираю с объекта",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
        // A missing tool name falls back to a generic label, so a null name with quantity 2 reads
        // "Инструмент × 2".
        Text(
            text = "${transfer.toolName ?: "Инструмент"} × ${transfer.quantity}",
            style = MaterialTheme.typography.titleMedium
        )
        // Shows the destination site name, or a dash when it is null.
        Text(
            text = "Объект: " + (transfer.toSiteObjectName ?: "—"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(8.dp))

        PhotoCaptureSection(
            photoCapture,
            "Фото при заборе",
            "Сфотографируй инструмент в руках на объекте — обязательно для аудита."
        )

        // The text goes into caller-owned state and is passed to confirmPickup as typed, even when
        // empty.
        OutlinedTextField(
            value = comment.value,
            onValueChange = { comment.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Комментарий") },
            placeholder = { Text("Необязательно") },
            maxLines = 3
        )

        Spacer(Modifier.weight(1f))

        // Branches are checked in order, so submitting wins over uploading, and uploading wins
        // over a missing URL; while uploading with no URL yet, the label reads "Загрузка фото...".
        val buttonText = when {
            uiState.value.isSubmitting -> "Отправка..."
            photoState.value.isUploading -> "Загрузка фото..."
            photoState.value.photoUrl == null -> "Сначала фото →"
            else -> "Забрал — еду на завод"
        }
        // The button is enabled only when a photo URL exists and no submit is in progress. The
        // handler checks the URL again and does nothing without it. Navigation back happens once
        // the submission finishes without an error.
        PrimaryButton(
            text = buttonText,
            onClick = {
                val photoUrl = photoState.value.photoUrl ?: return@PrimaryButton
                viewModel.confirmPickup(transferId, photoUrl, comment.value)
            },
            enabled = !uiState.value.isSubmitting && photoState.value.photoUrl != null
        )

        // Any error in the detail state appears below the button, whatever step produced it.
        if (uiState.value.error != null) {
            ErrorMessage(uiState.value.error!!)
        }
    }
}
