/*
 * Draws an error row: an error-tinted icon followed by uiState's issueTitle text in the
 * onErrorContainer colour, laid out horizontally across the full width. There is 16dp of padding
 * around the row and a 12dp gap between its items, and both are centred vertically.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.ToolIssueCardBody(uiState: State<ToolIssueState>) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(N.e_2.C(), null, tint = MaterialTheme.colorScheme.error)
        // The !! throws NullPointerException if issueTitle is null, so issueTitle must be set
        // whenever this body is composed.
        Text(uiState.value.issueTitle!!, color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.bodyMedium)
    }
}
