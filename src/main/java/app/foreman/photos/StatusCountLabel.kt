/*
 * Picks a tab's title by its index and adds the matching count from the map, using 0 when the key
 * is missing.
 */
package app.foreman.photos

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Label of a filter tab: the filter's title with its photo count. */
@Composable
fun StatusCountLabel(
    counts: Map<PhotoStatusFilter, Int>,
    tab: Int,
) {
        // Index order is ALL, APPROVED, PENDING, then REJECTED for 3 and any other index.
        when (tab) {
            0 -> Text(
                text = "Все (${counts[PhotoStatusFilter.ALL] ?: 0})",
            )

            1 -> Text(
                text = "Одобрено (${counts[PhotoStatusFilter.APPROVED] ?: 0})",
            )

            2 -> Text(
                text = "Проверка (${counts[PhotoStatusFilter.PENDING] ?: 0})",
            )

            else -> Text(
                text = "Отклонено (${counts[PhotoStatusFilter.REJECTED] ?: 0})",
            )
        }
}
