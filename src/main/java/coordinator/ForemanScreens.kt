/*
 * Renders an editable list of label/value pairs followed by a row for drafting a new pair, with
 * all data held in caller-owned state so the parent keeps it across recompositions. Edits to an
 * existing row overwrite the pair at its index in the snapshot list, and that write triggers
 * recomposition of the rows. The add row edits two separate MutableState strings, and pressing add
 * appends them as a pair and clears both. The caller must therefore pass the same state objects on
 * every call, or drafts and entries would reset.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ForemanScreens(
    label: MutableState<String>,
    value: MutableState<String>,
    entries: SnapshotStateList<Pair<String, String>>,
) {
    // Height is capped at 400 dp and the block scrolls, so a long list of entries cannot make
    // this block taller than that nor push the add row out of reach.
    Column(
        modifier = Modifier.heightIn(max = 400.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Existing entries: each one is editable in place and can be removed
        entries.forEachIndexed { index, entry ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Pairs are immutable, so an edit builds a copy with only the first component
                // changed and writes it back into the same slot; assigning by index is what makes
                // the snapshot list notify and recompose.
                OutlinedTextField(
                    value = entry.first,
                    onValueChange = { entries[index] = entries[index].copy(first = it) },
                    modifier = Modifier.weight(1f),
                    textStyle = MaterialTheme.typography.bodySmall,
                    label = { Text("Название") },
                    singleLine = true,
                )
                // Works like the label field but replaces the second component, e.g. typing "2"
                // after "1" in entry ("A","1") at index 0 stores ("A","12").
                OutlinedTextField(
                    value = entry.second,
                    onValueChange = { entries[index] = entries[index].copy(second = it) },
                    modifier = Modifier.weight(1f),
                    textStyle = MaterialTheme.typography.bodySmall,
                    label = { Text("Значение") },
                    singleLine = true,
                )
                // Removing an entry shifts every later entry down one index, and the list change
                // recomposes the rows with their new indexes.
                IconButton(
                    onClick = { entries.removeAt(index) },
                    modifier = Modifier.size(36.dp),
                ) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
        }

        HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))

        Text(
            text = "Добавить замер",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodySmall,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The draft label stays in its own state and only reaches entries when the add button
            // commits it.
            OutlinedTextField(
                value = label.value,
                onValueChange = { label.value = it },
                modifier = Modifier.weight(1f),
                textStyle = MaterialTheme.typography.bodySmall,
                placeholder = { Text("Название") },
                singleLine = true,
            )
            OutlinedTextField(
                value = value.value,
                onValueChange = { value.value = it },
                modifier = Modifier.weight(1f),
                textStyle = MaterialTheme.typography.bodySmall,
                placeholder = { Text("Значение") },
                singleLine = true,
            )
            // Enabled only when both drafts contain non-whitespace text; a click appends the pair
            // at the end of entries and empties both drafts, which disables the button again.
            IconButton(
                onClick = {
                    entries.add(label.value to value.value)
                    label.value = ""
                    value.value = ""
                },
                modifier = Modifier.size(36.dp),
                enabled = !label.value.isBlank() && !value.value.isBlank(),
            ) {
                // The tint repeats the enabled test, so the icon shows the primary colour only
                // while the button can actually be pressed; a draft of "  " counts as blank.
                Icon(
                    Icons.Default.Add,
                    contentDescription = null,
                    tint = if (!label.value.isBlank() && !value.value.isBlank()) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                )
            }
        }
    }
}
