/*
 * Shows a padded row with a faded icon and a fixed message, serving as the empty-state placeholder
 * for the list of entries. Being an extension on ColumnScope, it can only be called from inside a
 * Column's content.
 */
package coordinator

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
fun ColumnScope.ForemanTab() {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint is onSurfaceVariant at half opacity, so the icon looks dimmer than the text
        // beside it; the icon has no content description.
        Icon(
            imageVector = N.d_2.w(),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "Замеры ещё не добавлены",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
