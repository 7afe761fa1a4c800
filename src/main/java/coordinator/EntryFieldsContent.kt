/*
 * Renders the input row for a new key/value entry inside a lazy list: two equal-width single-line
 * fields bound to keyState and valueState, plus an add button that runs AddEntryAction on the
 * shared entries list.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.wallet.ui.WalletAddButtonContent

@Composable
fun LazyItemScope.EntryFieldsContent(keyState: MutableState<String>, valueState: MutableState<String>, entries: SnapshotStateList<Pair<String, String>>) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
        // Each keystroke writes straight into the state, which recomposes this row and
        // re-evaluates the button's enabled flag.
        OutlinedTextField(value = keyState.value, onValueChange = { keyState.value = it }, modifier = Modifier.weight(1f), textStyle = MaterialTheme.typography.bodySmall, placeholder = CoordinatorComposables.keyPlaceholder, singleLine = true)
        OutlinedTextField(value = valueState.value, onValueChange = { valueState.value = it }, modifier = Modifier.weight(1f), textStyle = MaterialTheme.typography.bodySmall, placeholder = CoordinatorComposables.valuePlaceholder, singleLine = true)
        // The enabled check matches AddEntryAction's own guard, so a disabled button and an
        // ignored click agree; AddEntryAction reads both states when clicked, not when created.
        IconButton(onClick = AddEntryAction(entries, keyState, valueState), modifier = Modifier.size(32.dp), enabled = keyState.value.isNotBlank() && valueState.value.isNotBlank()) { WalletAddButtonContent(keyState, valueState) }
    }
}
