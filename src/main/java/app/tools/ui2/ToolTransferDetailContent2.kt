/*
 * Renders the delivery confirmation for one transfer: a spinner until it is loaded, then a title,
 * the tool name with quantity, a photo capture section and a submit button. The button reads
 * submission state from uiState and upload state from uploadState, and is enabled only when a
 * photo URL exists and nothing is submitting. Confirming passes transferId and that URL to
 * confirmDelivery, whose callback pops the back stack.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.tools.ui.ErrorMessage
import app.tools.ui.PhotoCaptureSection
import app.ui.components.ButtonVariant
import app.ui.components.actionButton
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel

@Composable
internal fun ToolTransferDetailContent2(
    padding: PaddingValues,
    uiState: State<DetailState2>,
    photoLauncher: PhotoCaptureController,
    uploadState: State<ReturnPhotoCaptureState2>,
    viewModel: ToolTransferDetailViewModel,
    transferId: String,
    navigator: NavController
) {
    val transfer = uiState.value.transfer
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A null transfer shows just the spinner, with no error message below it.
        if (transfer == null) {
            CircularProgressIndicator()
        } else {
            Text(
                "🏭 Привёз на завод",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )
            // A missing tool name falls back to the word for tool, so quantity 3 reads «Инструмент
            // × 3».
            Text(
                (transfer.toolName ?: "Инструмент") + " × " + transfer.quantity,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(8.dp))
            PhotoCaptureSection(
                photoLauncher,
                "Фото на заводе",
                "Сфотографируй инструмент при передаче комплектатору. После этого комплектатор увидит запрос на приёмку."
            )
            Spacer(Modifier.weight(1f))
            val isSubmitting = uiState.value.isSubmitting
            // Checks run in order, so submitting wins over uploading; with isSubmitting false,
            // isUploading false and no photo URL, the label asks for the photo first.
            val buttonText = when {
                isSubmitting -> "Отправка..."
                uploadState.value.isUploading -> "Загрузка фото..."
                uploadState.value.photoUrl == null -> "Сначала фото →"
                else -> "Доставил — комплектатор примет"
            }
            actionButton(
                text = buttonText,
                onClick = {
                    val photoUrl = uploadState.value.photoUrl
                    if (photoUrl != null) {
                        viewModel.confirmDelivery(transferId, photoUrl) { navigator.popBackStack() }
                    }
                },
                enabled = !uiState.value.isSubmitting && uploadState.value.photoUrl != null,
                variant = ButtonVariant.SUCCESS
            )
            // The error is shown under the button only while a transfer is present.
            if (uiState.value.error != null) {
                ErrorMessage(uiState.value.error!!)
            }
        }
    }
}
