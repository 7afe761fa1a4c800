/*
 * Renders a vertical single-choice list with one radio row per option. The selection lives in a
 * caller-owned MutableState, and writing its value recomposes every row so exactly the matching
 * ones appear checked. Each option pair holds the stored value first and the shown label second.
 */
package coordinator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun OptionChipsContent(
    options: List<Pair<String, String>>,
    selected: MutableState<String>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // If two options share a value, both rows appear selected together. If the state holds a
        // value not in the list, no row is checked.
        options.forEach { (value, label) ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { selected.value = value }
                    .padding(vertical = 8.dp)
            ) {
                RadioButton(
                    selected = selected.value == value,
                    onClick = { selected.value = value }
                )
                Spacer(Modifier.size(8.dp))
                Text(label, style = MaterialTheme.typography.j)
            }
        }
    }
}
