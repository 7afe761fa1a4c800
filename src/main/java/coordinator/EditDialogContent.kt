/*
 * Lays out the edit dialog body as a lazily built scrolling list whose rows all come from
 * ToolIssueListContent.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tools.ui2.ToolIssueListContent

@Composable
fun EditDialogContent(entries: SnapshotStateList<Pair<String, String>>, keyState: MutableState<String>, valueState: MutableState<String>, items: List<Any?>, visible: MutableState<Boolean>, dismiss: MutableState<String>, onDismiss: MutableState<String>, onConfirm: MutableState<String>) {
    // Height is capped at 500 dp so a long list scrolls inside this area, with 12 dp between rows;
    // every parameter is passed on unchanged and in the same order.
    LazyColumn(modifier = Modifier.heightIn(max = 500.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) { ToolIssueListContent(entries, keyState, valueState, items, visible, dismiss, onDismiss, onConfirm) }
}
