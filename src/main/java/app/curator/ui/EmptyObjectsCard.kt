/*
 * Shows an empty-state row when there are no objects: a dimmed objects icon beside a hint telling
 * the user to press «Добавить». As a ColumnScope extension it can only be called inside a Column,
 * although the body uses no ColumnScope member.
 */
package app.curator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.EmptyObjectsCard() {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Half alpha on onSurfaceVariant makes the icon lighter than the text, which uses the same
        // color at full opacity.
        Icon(app.ui.util.getObjectsIcon(), contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f))
        Spacer(Modifier.width(8.dp))
        Text("Нет объектов. Нажмите «Добавить» для создания.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}
