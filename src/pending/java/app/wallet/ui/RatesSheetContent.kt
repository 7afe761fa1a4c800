/*
 * Renders a sheet for setting one user's individual hourly rate, with a user picker, a rate field,
 * an error line and a save button. The editable values live in MutableState holders owned by the
 * caller, so the sheet reads and writes them directly and they outlast recomposition of the sheet
 * itself. Saving calls the view model's updateUserRate with a callback that clears the saving flag
 * and then either runs onSave or stores the error message for display.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

@Composable
fun ColumnScope.RatesSheetContent(
    items: List<WalletPickerUser>,
    hourlyRate: Double?,
    selectedItem: MutableState<WalletPickerUser?>,
    rateText: MutableState<String>,
    errorMessage: MutableState<String?>,
    saving: MutableState<Boolean>,
    viewModel: WalletF3ViewModel,
    onSave: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = "Индивидуальная ставка ₽/час",
            style = MaterialTheme.typography.g,
            fontWeight = FontWeight.D
        )

        // Picking a user writes straight into the caller's selectedItem, which also decides
        // whether the save button below is enabled.
        TalvitorUserLookup(
            users = items,
            selected = selectedItem.value,
            onValueChange = {
                selectedItem.value = it
            }
        )

        OutlinedTextField(
            value = rateText.value,
            onValueChange = { rateText.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Ставка") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )

        // Shown only while errorMessage is non-null; each new save attempt clears it first.
        errorMessage.value?.let { ErrorText(it) }

        // Saving needs a picked user and a positive rate, and no save already running
        val isOk = selectedItem.value != null && hourlyRate != null && hourlyRate > 0.0 && !saving.value
        Button(
            onClick = {
                val selected = selectedItem.value
                val h = hourlyRate
                if (selected == null || h == null || h <= 0.0) Unit
                else {
                    // Setting saving before the call disables the button and swaps in the spinner,
                    // blocking a second save until the callback resets it on either outcome.
                    saving.value = true
                    errorMessage.value = null
                    viewModel.updateUserRate(
                        userId = selected.id,
                        hourlyRate = h
                    ) { ok, message ->
                        saving.value = false
                        // On failure the sheet stays open and the message appears through
                        // ErrorText on the next recomposition.
                        if (ok) onSave()
                        else errorMessage.value = message
                    }
                }
            },
            modifier = Modifier.fillMaxWidth().height(50.dp),
            enabled = isOk,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ErrorStatus.color)
        ) {
            if (saving.value) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text("Сохранить")
            }
        }
    }
}
