/*
 * Bottom-sheet form for a low-balance threshold: a heading, an explanation, a decimal text field
 * and a save button. The field writes raw text into the caller's amountState, while the button
 * depends on the separately passed amount, so the two are linked only through the caller.
 * Confirming hands that amount to onConfirm, and loading swaps the button label for a spinner.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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

@Composable
fun ColumnScope.PayoutBottomSheetContent(
    amount: Double?,
    loading: Boolean,
    onConfirm: (Double) -> Unit,
    amountState: MutableState<String>,
) {
    val typography = MaterialTheme.typography

    // The two paddings chain to give 16dp on the sides and 28dp at the bottom, and spacedBy puts
    // 14dp between children.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Text(
            text = "Порог низкого остатка",
            fontWeight = FontWeight.SemiBold,
            style = typography.titleLarge
        )
        Text(
            text = "Если остаток на счёте упадёт ниже — покажем предупреждение перед выплатами.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = typography.bodySmall
        )
        OutlinedTextField(
            value = amountState.value,
            onValueChange = { amountState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Порог") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )
        // Enabled only once the entered amount has been parsed and nothing is being saved
        Button(
            onClick = { onConfirm(amount ?: 0.0) },
            modifier = Modifier.fillMaxWidth().height(50.dp),
            enabled = amount != null && !loading,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
        ) {
            // While saving, the spinner replaces the label and the disabled state blocks repeat
            // taps.
            if (loading) {
                CircularProgressIndicator()
            } else {
                Text("Сохранить")
            }
        }
    }
}
