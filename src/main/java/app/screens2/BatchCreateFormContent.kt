/*
 * Renders the batch-creation form: a full-width submit button whose click passes the view model
 * and all five field states to ButtonAbout, then an error line when the UI state carries one. The
 * field states are hoisted to the caller, so the enabled flag is recomputed on each recomposition
 * as they change.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.presentation.screens.factory.BatchCreateViewModel
import java.util.UUID

@Composable
fun BatchCreateFormContent(
    viewModel: BatchCreateViewModel,
    selectedUuidState: MutableState<UUID?>,
    nameState: MutableState<String>,
    phoneState: MutableState<String>,
    descriptionState: MutableState<String>,
    quantityState: MutableState<String>,
    uiState: State<BatchCreateUiState>
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // The button stays disabled while a submit is in flight, and until name and phone hold
        // non-whitespace text and a UUID is selected. Description and quantity are not checked, so
        // an empty quantity still allows the click.
        val enabled = !uiState.value.isSubmitting &&
                nameState.value.isNotBlank() &&
                phoneState.value.isNotBlank() &&
                selectedUuidState.value != null

        Button(
            onClick = {
                ButtonAbout(
                    viewModel = viewModel,
                    selectedUuidState = selectedUuidState,
                    nameState = nameState,
                    phoneState = phoneState,
                    descriptionState = descriptionState,
                    quantityState = quantityState
                )
            },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
        ) {
            Text("Создать")
        }

        // Appears only when the UI state has a non-null error; the message is prefixed with a
        // warning sign and drawn small in the theme's error color.
        uiState.value.error?.let { msg ->
            Text(
                text = "⚠️ $msg",
                modifier = Modifier.padding(top = 6.dp),
                color = MaterialTheme.colorScheme.error,
                fontSize = 11.sp
            )
        }
    }
}
