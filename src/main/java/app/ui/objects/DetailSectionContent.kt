/*
 * Renders the body of one detail section from a numeric case index. Case 0 builds a status chip,
 * cases 1 and 2 show free text from the DTO, and the remaining cases show a fixed sentence or a
 * count of one of the object's lists.
 */
package app.ui.objects

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.shapes
import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto

@Composable
fun DetailSectionContent(siteObject: SiteObjectDetailDto, sectionIndex: Int) {
    when (sectionIndex) {
        0 -> {
            // Known status codes get a label and a theme colour; any other code is shown as its
            // raw string with the outline colour.
            val (statusText, statusColor) = when (siteObject.status) {
                "active" -> "Активный" to shapes.activeStatus
                "completed" -> "Завершён" to shapes.completedStatus
                "archived" -> "В архиве" to MaterialTheme.colorScheme.outline
                else -> siteObject.status to MaterialTheme.colorScheme.outline
            }
            // Status chip: tinted background with the status colour at low opacity
            Surface(
                shape = MaterialTheme.shapes.small,
                color = statusColor.copy(alpha = 0.15f)
            ) {
                // The text uses the full-strength colour while the Surface behind it uses the same
                // colour at 15% alpha.
                Text(text = statusText, color = statusColor)
            }
        }
        1 -> Text(siteObject.description, style = MaterialTheme.typography.bodyMedium)
        2 -> Text(siteObject.comments, style = MaterialTheme.typography.bodyMedium)
        // The object name is inserted between escaped quotes.
        3 -> Text("Объект \"${siteObject.name}\" будет перемещён в архив. Активные смены на нём продолжат работать.")
        4 -> Text("Работники (${siteObject.activeWorkers.size})")
        // Every index not matched above, including negatives, shows the reports count.
        5 -> Text("Фото (${siteObject.recentPhotos.size})")
        else -> Text("Отчёты (${siteObject.reports.size})")
    }
}
