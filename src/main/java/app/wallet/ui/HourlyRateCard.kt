/*
 * Hourly-rate editor that keeps the typed text in rateText and saves it through
 * WalletF3ViewModel.saveHourRate. The result of the save goes back into visibleState. uiState
 * supplies the saving flag, which drives the button's enabled state and spinner. It also supplies
 * the loaded rates, which decide whether the warning line is shown. The caller owns all three
 * states, so the card itself keeps no memory of its own.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.theme.getShapes
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

/** Card content for editing the global hourly rate; warns while no rate is set. */
@Composable
fun ColumnScope.HourlyRateCard(
    rateText: MutableState<String>,
    uiState: State<F3HourRatesUiState>,
    viewModel: WalletF3ViewModel,
    visibleState: MutableState<String?>,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(
            "ГЛОБАЛЬНАЯ СТАВКА ₽/ЧАС",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Every keystroke is stored as typed, including commas and stray characters. Parsing
            // happens only when the save button is drawn or clicked, so the field itself accepts
            // any text.
            TextField(
                value = rateText.value,
                onValueChange = { rateText.value = it },
                modifier = Modifier.weight(1f),
                textStyle = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold),
                placeholder = { Text("0") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
            Button(
                onClick = { viewModel.saveHourRate(null, rateText.value.replace(",", ".").toDouble()) { ok, err -> visibleState.value = if (ok) null else err } },
                // Enabled only when not saving and the input parses as a number (comma or dot).
                enabled = !uiState.value.saving && rateText.value.replace(",", ".").toDoubleOrNull() != null,
                shape = RoundedCornerShape(99.dp),
                colors = ButtonDefaults.buttonColors(containerColor = WalletAccent),
            ) {
                // A small spinner replaces the check icon for as long as uiState reports saving,
                // so the same button shows progress without changing size.
                if (uiState.value.saving) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }
        }
        // rates may itself be null, for example before anything is loaded. The safe call then
        // yields null and the warning appears just as when the global rate is unset.
        val rates = uiState.value.rates
        // The warning colour comes from getShapes().warning, converted with toULong and passed to
        // Color as packed colour bits.
        if (rates?.globalHourRate == null) Text(
            "Ставка не задана — расчёт по часам даст 0, пока не укажете.",
            color = Color(getShapes().warning.toULong()),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
