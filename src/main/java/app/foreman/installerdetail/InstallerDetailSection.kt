/*
 * Adds a single header item with a count to a lazy list for the selected tab.
 */
package app.foreman.installerdetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import com.talvitor.work.data.remote.dto.team.InstallerDetailResponse

fun LazyListScope.detailSection(
    tab: Int,
    response: InstallerDetailResponse,
) {
    // Tab 0 gets the photo header, and every other value gets the shift header. For example, tab 1
    // with 3 shifts shows "История смен (3)".
    when (tab) {
        0 -> item {
            Text(
                text = "Фотографии (${response.photos.size})",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
        }
        else -> item {
            Text(
                text = "История смен (${response.shifts.size})",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
