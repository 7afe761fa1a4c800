/*
 * Renders the amount-entry card: a numeric text field whose text lives in a caller-owned
 * MutableState, a line showing the two available amounts, and two preset chips. The field and both
 * chip handlers are given that same state object, so whatever a chip writes replaces the typed
 * text, and the caller reads the final text from the state it passed in.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.AvailabilityCardContent(
    hoursAvailable: Double,
    minutesAvailable: Double,
    value: MutableState<String>
) = Column(
    modifier = Modifier.padding(20.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // Every keystroke is stored as-is in the shared state. The number keyboard only changes the
    // on-screen keys, so the text can still be empty or hold non-digit characters.
    TextField(
        value = value.value,
        onValueChange = { value.value = it },
        modifier = Modifier.fillMaxWidth(),
        textStyle = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
        placeholder = EarningLabels.zeroLabel,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true
    )

    // Shows both amounts side by side as money.
    Text(
        text = "Доступно: ${ErrorStatus.formatAmount(hoursAvailable)} · мин. ${ErrorStatus.formatAmount(minutesAvailable)}",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Preset handlers fill the amount field from the available amount
        AssistChip(
            onClick = remember(hoursAvailable) { ValueTextSetter(0, hoursAvailable, value) },
            label = EarningLabels.halfLabel
        )
        // Built like the chip above, differing only in selector 1 instead of 0. The remember call
        // is keyed on hoursAvailable, so one handler instance is kept across recompositions until
        // that amount changes.
        AssistChip(
            onClick = remember(hoursAvailable) { ValueTextSetter(1, hoursAvailable, value) },
            label = EarningLabels.wholeAmountLabel
        )
    }
}
