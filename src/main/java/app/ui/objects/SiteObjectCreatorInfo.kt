/*
 * Shows who created a site object and when, as two small muted text lines in a column. Each line
 * appears only when its field is non-null and not blank. If both fields are missing, the column
 * renders with no children.
 */
package app.ui.objects

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto

@Composable
fun SiteObjectCreatorInfo(siteObject: SiteObjectDetailDto) {
    Column {
        siteObject.creatorName?.takeIf { it.isNotBlank() }?.let { name ->
            Text(
                text = "Создал: $name",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // The raw date string goes through formatDate only after the null and blank checks, so
        // formatDate never receives an empty value from here.
        siteObject.createdAt?.takeIf { it.isNotBlank() }?.let { date ->
            Text(
                text = "Дата: ${formatDate(date)}",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
