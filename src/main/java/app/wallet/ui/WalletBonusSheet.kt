/*
 * Renders a form for charging a fine or bonus: a recipient picker, an adjustment-type selector,
 * amount and comment fields, an error line and a submit button. The form keeps no state of its
 * own. Every input value, the expanded flag, the error and the loading flag live in MutableState
 * objects owned by the caller, and the form reads and writes them directly. Submitting hands those
 * states, the view model, `amount` and `onDismiss` to submitAdjustment.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.wallet.WalletViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WalletBonusSheet(
    items: List<String>,
    enabled: Boolean,
    expanded: MutableState<Boolean>,
    selected: MutableState<String?>,
    bonus: MutableState<String>,
    fineText: MutableState<String>,
    reasonText: MutableState<String>,
    errorText: MutableState<String?>,
    loading: MutableState<Boolean>,
    viewModel: WalletViewModel,
    amount: Double,
    onDismiss: () -> Unit
) {
    Column(
        Modifier.padding(horizontal = 16.dp).padding(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            "Штраф / Бонус",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
        // With an empty recipient list, the picker is replaced by a hint that a fine or bonus can
        // be charged from a person's card. The rest of the form still renders.
        if (items.isEmpty()) {
            Text(
                "Нет получателей в очереди. Штраф/бонус можно начислить из карточки человека.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            // Opening and closing the menu writes straight into the caller's `expanded` state. The
            // same state object is passed on to the menu content.
            ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
                DropdownMenuContent2(selected, expanded, items)
            }
        }
        // The bonus state is passed to the type buttons, and the same object later goes to
        // submitAdjustment.
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
            AdjustmentTypeButtons(bonus)
        }
        // The number keyboard is only an input hint, so the field can still hold arbitrary text
        // such as "1,5" or an empty string. The text is not parsed here.
        TextField(
            value = fineText.value,
            onValueChange = { fineText.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Сумма") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
        TextField(
            value = reasonText.value,
            onValueChange = { reasonText.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Комментарий") },
            maxLines = 4,
            minLines = 2
        )
        // The error line renders only while errorText is non-null.
        errorText.value?.let { ErrorMessage(it) }
        // This local shadows the `enabled` parameter and also turns the button off while loading.
        // For example, enabled = true with loading = true gives false, which blocks a second
        // submit until loading is reset.
        val enabled = enabled && !loading.value
        // submitAdjustment receives the mutable states rather than their current values, so it can
        // update loading and errorText and read the latest selection and reason.
        Button(
            onClick = {
                submitAdjustment(viewModel, amount, selected, loading, errorText, bonus, reasonText, onDismiss)
            },
            modifier = Modifier.fillMaxWidth().height(50.dp),
            enabled = enabled,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = WalletAccentColor)
        ) {
            // A 20 dp spinner replaces the label for as long as loading.value is true.
            if (loading.value) {
                CircularProgressIndicator(Modifier.size(20.dp))
            } else {
                Text("Начислить")
            }
        }
    }
}
