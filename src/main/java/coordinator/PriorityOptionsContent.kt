/*
 * Lays out a labelled row of filter chips, one per option, that works as a single-choice selector.
 * The chosen position lives in the caller's MutableState. Each pair supplies its chip label in
 * second, and first is not read here.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PriorityOptionsContent(
    options: List<Pair<String, String>>,
    selectedIndex: MutableState<Int>,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = "ПРИОРИТЕТ",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall.copy(letterSpacing = 0.6.sp),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Chips are matched to selectedIndex by list position. An index outside the list
            // leaves every chip unselected, and an empty list draws an empty row.
            options.forEachIndexed { index, option ->
                val label = option.second
                val isSelected = selectedIndex.value == index
                FilterChip(
                    selected = isSelected,
                    onClick = { selectedIndex.value = index },
                    label = { Text(text = label) },
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}
