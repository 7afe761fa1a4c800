/*
 * Produces a column-scoped composable for one role card, laid out as a single row. A weighted text
 * column sits on the left and an optional check mark on the right. The locked flag changes the
 * title colour, replaces the subtitle and suppresses the mark.
 */
package app.signup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Card body for a role: title (with a lock mark for curator-issued roles), description and a check mark for the selected role.
internal fun RoleCardContent(
    selected: Boolean,
    locked: Boolean,
    title: String,
    subtitle: String
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column all width left after the check mark, so long titles wrap
        // instead of pushing the mark off the card.
        Column(modifier = Modifier.weight(1f)) {
            // The lock mark is appended after two spaces, and the title is dimmed to
            // onSurfaceVariant for locked roles.
            val displayTitle = if (locked) "$title  \uD83D\uDD12" else title
            Text(
                displayTitle,
                color = if (locked) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
            )
            Spacer(Modifier.height(2.dp))
            // For locked roles the caller's subtitle is ignored and a fixed invitation note is
            // shown instead.
            Text(
                if (locked) "Выдаёт куратор (по приглашению)" else subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // A locked role never gets the mark: selected=true with locked=true renders nothing here.
        if (selected && !locked) {
            Text(
                "✓",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}
