/*
 * Shows a padded single-row placeholder for when no local objects exist: a faded object icon, an
 * 8dp gap, then text that points the user to the «Добавить» action. Because it extends
 * ColumnScope, it can only be called from inside a Column.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import objecticons.ObjectIcons

@Composable
private fun ColumnScope.EmptyObjectsContent() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(16.dp)
    ) {
        // The icon is decorative, so its null description leaves only the text for screen readers.
        Icon(
            imageVector = ObjectIcons.objectIcon(),
            contentDescription = null,
            modifier = Modifier,
            tint = MaterialTheme.colorScheme.s.copy(alpha = 0.5f)
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = "Нет локальных объектов. Нажмите «Добавить» для создания.",
            color = MaterialTheme.colorScheme.s,
            style = MaterialTheme.typography.k
        )
    }
}
