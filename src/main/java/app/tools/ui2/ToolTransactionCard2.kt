/*
 * Draws one issued-tool transaction as a row: a 60 dp photo or fallback icon, a weighted middle
 * column with the name, issue date and optional comment, and a status badge on the right.
 * Everything is read straight from the ToolTransaction, and the row keeps no state of its own.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.talvitor.work.data.models.ToolTransaction

@Composable
internal fun ColumnScope.ToolTransactionCard2(
    transaction: ToolTransaction
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Only null falls back to the Build icon, which is sized like the photo so the middle
        // column starts at the same offset either way; any non-null URL goes to AsyncImage.
        if (transaction.issuePhotoUrl != null) {
            AsyncImage(
                model = transaction.issuePhotoUrl,
                contentDescription = "Фото инструмента",
                modifier = Modifier.size(60.dp)
            )
        } else {
            Icon(
                Icons.Default.Build,
                contentDescription = null,
                modifier = Modifier.size(60.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        // weight(1f) gives this column all the width left after the 60 dp image, the badge and the
        // 12 dp gaps, so a long name wraps instead of pushing the badge out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                transaction.displayToolName,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.DateRange,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // The prefix means issued; the date's format is left to formatDate.
                Text(
                    "Выдан: " + formatDate(transaction.issuedAt),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Copied to a local so the null check smart-casts it; a null, empty or whitespace-only
            // comment adds no line.
            val issueComment = transaction.issueComment
            if (!issueComment.isNullOrBlank()) {
                Text(
                    issueComment,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // The badge label, meaning in work, is fixed and not read from the transaction.
        StatusBadge("В работе", MaterialTheme.colorScheme.primary)
    }
}
