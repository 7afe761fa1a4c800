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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Amount entry. value is hoisted state shared by the field and both preset chips, so typing and
 * presets write the same string.
 */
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
    // KeyboardType.Number only picks the soft keyboard. Pasted or hardware input can still put any
    // text into value.
    TextField(
        value = value.value,
        onValueChange = { value.value = it },
        modifier = Modifier.fillMaxWidth(),
        // Font weight member could not be identified, kept as compiled
        textStyle = MaterialTheme.typography.headlineMedium.copy(fontWeight = V0.B_2.F),
        placeholder = AmountFieldContent.placeholder,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true
    )

    // Shows both amounts side by side, each passed through asHours.
    Text(
        text = "Доступно: ${hoursAvailable.asHours()} · мин. ${minutesAvailable.asHours()}",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )

    // Each remember is keyed on hoursAvailable, so the handlers are rebuilt when it changes.
    // Otherwise a preset would fill from the old amount.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Preset handlers fill the amount field from the available amount
        AssistChip(
            onClick = remember(hoursAvailable) { AmountPresetHandler(hoursAvailable, value, 0) },
            label = AmountFieldContent.firstPreset
        )
        // Index 1 selects the second preset and must stay paired with secondPreset's label.
        AssistChip(
            onClick = remember(hoursAvailable) { AmountPresetHandler(hoursAvailable, value, 1) },
            label = AmountFieldContent.secondPreset
        )
    }
}
