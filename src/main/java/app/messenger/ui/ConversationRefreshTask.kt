/*
 * Draws a Material 3 single-choice segmented row tinted with the messenger accent colour. The
 * caller owns the selected index and gets taps back through onSelect, so the row keeps no
 * selection state of its own. The button at the selected index shows the active accent colours.
 */
package app.messenger.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Ряд сегментированных кнопок с одиночным выбором: по кнопке на каждый пункт
 * [options], выбранной считается кнопка с индексом [selectedIndex].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal inline fun SegmentedChoiceRow(
    options: List<String>,
    selectedIndex: Int,
    crossinline onSelect: (Int) -> Unit,
) {
    SingleChoiceSegmentedButtonRow {
        // Each button's shape comes from its index and the option count, which rounds only the
        // outer ends of the row. onSelect is crossinline because it runs inside the onClick lambda
        // rather than directly in the inline body.
        options.forEachIndexed { index, label ->
            SegmentedButton(
                selected = index == selectedIndex,
                onClick = { onSelect(index) },
                shape = SegmentedButtonDefaults.itemShape(index, options.size),
                colors = SegmentedButtonDefaults.colors(
                    activeContainerColor = MessengerAccent.copy(alpha = 0.14f),
                    activeContentColor = MessengerAccent,
                ),
                label = { Text(label) },
            )
        }
    }
}
