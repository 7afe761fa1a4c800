/*
 * Builds the body of a card for one InstallerShiftDto as a composable lambda that runs in
 * ColumnScope. A row places a weighted text column on the left and a 24dp status icon on the
 * right. Each DTO field is optional, and a null field leaves out its own element: with no startAt
 * there is no time line, with no durationHours there is no duration, and with no status there is
 * neither status text nor icon. The statuses "active" and "finished" are shown as Russian labels,
 * and any other status string is shown as it is.
 */
package app.foreman.installerdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.PlayCircle
import com.talvitor.work.data.remote.dto.team.InstallerShiftDto

// Card content for one shift: start time, duration and status on the left, status icon on the right
internal fun shiftCardContent(shift: InstallerShiftDto): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The weight resolves in the surrounding Row scope, so this column takes only the width
        // left after the icon and long text cannot push the icon out of the row.
        Column(modifier = Modifier.weight(1f)) {
            // When startAt is null, the bold time line is left out, not shown as a blank.
            shift.startAt?.let {
                Text(
                    text = formatTimestamp(it),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold
                )
            }

            // A Modifier with nothing added leaves the inner row at its content size, and its
            // children are spaced 8dp apart.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // String.format uses the default locale with one decimal place, so 8.0 hours shows
                // as "8.0 ч", or as "8,0 ч" in a locale that uses a comma.
                shift.durationHours?.let { hours ->
                    Text(
                        text = String.format("%.1f ч", hours),
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.Gray

                    )
                }

                // Statuses without a mapping fall to the else branch and appear verbatim, so new
                // server values still show up as raw text.
                shift.status?.let { status ->
                    val localStatus = when (status) {
                        "active" -> "Активна"
                        "finished" -> "Завершена"
                        else -> status
                    }
                    Text(
                        text = localStatus,
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.Gray
                    )
                }
            }
        }

        // Статус
        shift.status?.let { status ->

            val icon = when (status) {
                "active" -> Icons.Default.PlayCircle
                else -> Icons.Default.CheckCircle
            }

            // Only "active" gets a distinct look. Every other status, including unknown ones, gets
            // the check icon and a gray tint, so an unrecognized status looks the same as a
            // finished one.
            val iconColor = when (status) {
                "active" -> app.foreman.ui.StatusStyles.SUCCESS_DARK
                "finished" -> Color.Gray
                else -> Color.Gray
            }

            // The icon lies outside the weighted column and keeps its fixed 24dp size. Its null
            // description makes it decorative, because the status text already states the status.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconColor
            )

        }
    }
}
