/*
 * Builds a tab label lambda that shows the text, then a primary-colored count badge only when mode
 * is 1 and items is non-empty.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun StatusLabelContent(
    label: String,
    mode: Int,
    items: List<*>
): @Composable () -> Unit = {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label)
        // For example, mode 1 with three items shows the label, a 6 dp gap and a badge reading 3,
        // while mode 0 shows the label alone.
        if (mode == 1 && items.isNotEmpty()) {
            Spacer(Modifier.size(6.dp))
            Badge(containerColor = MaterialTheme.colorScheme.primary) {
                Text(text = items.size.toString())
            }
        }
    }
}
