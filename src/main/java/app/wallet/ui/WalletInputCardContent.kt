/*
 * Renders the global-rate input card: a numeric text field bound to amountState and an OK button
 * that passes the text to viewModel.onAmountChanged. The field writes straight into the caller's
 * state, so the button's enabled check is re-evaluated on every keystroke. errorState is only read
 * here, never written.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.wallet.WalletViewModel

/**
 * The caller owns the MutableState values. The OK button sends the raw text, not a parsed number,
 * so the view model receives the string exactly as typed.
 */
@Composable
fun ColumnScope.WalletInputCardContent(amountState: MutableState<String>, errorState: MutableState<Boolean>, viewModel: WalletViewModel, focusState: MutableState<Boolean>) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("ГЛОБАЛЬНАЯ СТАВКА ₽/П.М.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // The change lambda is remembered per amountState object, so recomposition reuses the
            // same instance unless a different state is passed. KeyboardType.Number only picks the
            // soft keyboard layout and does not filter text.
            OutlinedTextField(
                value = amountState.value,
                onValueChange = remember(amountState) { { value: String -> amountState.value = value } },
                modifier = Modifier.weight(1f),
                textStyle = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
            // Enabled only while idle and when the entered amount parses as a number
            Button(onClick = { viewModel.onAmountChanged(amountState.value) }, enabled = !errorState.value && amountState.value.toDoubleOrNull() != null, shape = RoundedCornerShape(99), colors = ButtonDefaults.buttonColors(containerColor = WalletColors.accent), content = { Text("OK") })
        }
    }
}
