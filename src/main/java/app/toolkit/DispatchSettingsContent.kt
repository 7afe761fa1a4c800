/*
 * Shows the dispatch settings form: two text fields and a team-size slider. Each is bound both
 * ways to a MutableState the caller owns, so the caller reads the entered values from those states
 * rather than from this class.
 */
package app.toolkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class DispatchSettingsContent(private val firstState: MutableState<String>, private val secondState: MutableState<String>, private val sizeState: MutableState<Float>) {
    @Composable
    operator fun invoke() {
        // Every field writes each edit straight into the caller's state, and reading that state as
        // the value makes the form recompose to show the edit.
        Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
            // The first field is kept to a single line, while the second starts at two lines for
            // longer text. Both labels come from Colors.
            OutlinedTextField(value = firstState.value, onValueChange = { firstState.value = it }, modifier = Modifier.fillMaxWidth(), label = Colors.firstFieldLabel, singleLine = true)
            OutlinedTextField(value = secondState.value, onValueChange = { secondState.value = it }, modifier = Modifier.fillMaxWidth(), label = Colors.secondFieldLabel, minLines = 2)
            // roundToInt gives the tick's whole number, also when the snapped value is 6.9999995.
            Text(text = "Размер команды: " + sizeState.value.roundToInt(), style = MaterialTheme.typography.labelMedium)
            // Whole numbers 1..20: 18 steps between the ends
            Slider(value = sizeState.value, onValueChange = { sizeState.value = it }, valueRange = 1f..20f, steps = 18)
        }
    }
}
