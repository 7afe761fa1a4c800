/*
 * Renders one editable row of the shared key/value list inside a lazy list: two fields edit the
 * pair's key and value in place, and a button deletes the row.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.PageItemsContent(items: SnapshotStateList<Pair<String, String>>, index: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
        // Pair is immutable, so each edit replaces the element at index with a copy, and setting a
        // SnapshotStateList element recomposes its readers; for example, typing x after "a" in
        // ("a","1") stores ("ax","1").
        OutlinedTextField(value = items[index].first, onValueChange = { items[index] = items[index].copy(first = it) }, modifier = Modifier.weight(1f), textStyle = MaterialTheme.typography.bodySmall, label = CoordinatorComposables.keyLabel, singleLine = true)
        OutlinedTextField(value = items[index].second, onValueChange = { items[index] = items[index].copy(second = it) }, modifier = Modifier.weight(1f), textStyle = MaterialTheme.typography.bodySmall, label = CoordinatorComposables.valueLabel, singleLine = true)
        // Removing a row shifts every later row down by one index.
        IconButton(onClick = { items.removeAt(index) }, modifier = Modifier.size(32.dp), content = CoordinatorComposables.removeIcon)
    }
}
