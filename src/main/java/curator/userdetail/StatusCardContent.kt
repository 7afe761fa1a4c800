/*
 * Draws the body of a status card as a Compose layout from plain parameters, with no state held
 * between recompositions, so what appears depends only on the arguments and the current theme.
 * From top to bottom it shows a header row with an icon, a title and a tinted details badge. Below
 * that come an optional reason line, a row of metric columns and a start-time line. An optional
 * all-time section closes the card. Most text is drawn in the caller's color, while pause, break
 * and idle values take their own theme colors. Visibility is decided by simple checks: break
 * columns appear only for positive counts, and the all-time section only for positive minute
 * totals.
 */
package curator.userdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.extendedColors

// all the pieces for the status card

@Composable
private fun ColumnScope.StatusCardContent(
    isAbsent: Boolean,
    isLate: Boolean,
    reason: String?,
    color: Color,
    startTime: String?,
    workMinutes: Double?,
    idleMinutes: Double?,
    icon: ImageVector,
    title: String,
    details: String?,
    pauseCount: Int,
    lunchCount: Int,
    smokeCount: Int,
    plainCount: Int,
    duration: String,
    photoCount: Int,
) {
    // Outer column with 16dp padding on every side; the children below stack vertically in the
    // order they are written.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // SpaceBetween pushes the icon-and-title group to the start and the badge to the end, with
        // both centered vertically.
        Row(
            Modifier.fillMaxWidth(),
            Arrangement.SpaceBetween,
            Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {

                // The content description is null, so accessibility services skip the icon and
                // rely on the title text next to it; the icon is tinted with the card color.
                Icon(icon, null, Modifier.size(24.dp), color)
                Spacer(Modifier.width(8.dp))
                Text(title, color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)

            }

            // The badge background is the card color at 20% alpha, so text in the full color stays
            // readable on it; a null details value still draws the badge, just with empty text.
            Surface(shape = MaterialTheme.shapes.medium, color = color.copy(alpha = 0.2f)) {
                Text(
                    details ?: "",
                    Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = color,
                )
            }
        }

        // The reason shows only when the state is absent or late and the reason has non-whitespace
        // text; for example, isLate true with reason "  " shows nothing and adds no spacer.
        if ((isAbsent || isLate) && !reason.isNullOrBlank())
        {
            Spacer(Modifier.height(8.dp))
            Text(
                "Причина: $reason",
                color = color,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        Spacer(Modifier.height(12.dp))

        // SpaceEvenly spreads however many columns are present: the duration and photo columns are
        // always there, and up to four break columns can join them, so the gaps shrink as more
        // appear.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = duration,
                    color = color,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )

                Text(
                    text = "Длительность",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // photoCount is shown as a plain integer even when it is zero, unlike the break counts
            // that follow.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = "${photoCount}",
                    color = color,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )

                Text(
                    text = "Фото",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // Each break column is added only for a count above zero, so a zero or negative count
            // removes the column entirely rather than showing an empty value.
            if (pauseCount > 0)
            {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = formatDuration(pauseCount),
                        color = extendedColors().pauseColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )

                    Text(
                        text = "Пауза",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

            }

            // Lunch and smoke both use breakColor, pause uses pauseColor, and idle uses the
            // theme's error color.
            if (lunchCount > 0)
            {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = formatDuration(lunchCount),
                        color = extendedColors().breakColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )

                    Text(
                        text = "🍽 Обед",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

            }

            if (smokeCount > 0)
            {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = formatDuration(smokeCount),
                        color = extendedColors().breakColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )

                    Text(
                        text = "🚬 Перекур",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

            }

            // The label and color used here match the idle entry in the all-time section.
            if (plainCount > 0)
            {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = formatDuration(plainCount),
                        color = MaterialTheme.colorScheme.error,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )

                    Text(
                        text = "Простой",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

            }
        }

        Spacer(Modifier.height(8.dp))

        // A null startTime falls back to an em dash, so the line is always present.
        Text(
            "Начало: ${startTime ?: "—"}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )

        // All-time pause and idle totals
        if (workMinutes != null && workMinutes > 0 || idleMinutes != null && idleMinutes > 0) {
            // The condition above groups as (workMinutes positive) or (idleMinutes positive),
            // because && binds tighter than ||; the divider and heading appear if either total is
            // positive.
            Spacer(Modifier.height(12.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            Spacer(Modifier.height(8.dp))
            Text(
                "За всё время",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(Modifier.height(4.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // The same positive check repeats for each column, so a section with only idle
                // time shows a single column.
                if (workMinutes != null && workMinutes > 0) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The minutes are truncated toward zero by toInt before the split; for
                        // example, 135.9 becomes 135, which gives 2 hours and 15 minutes and shows
                        // "2ч 15мин", while 45.5 gives 0 hours and shows just "45мин". Values
                        // between 0 and 1 pass the check but display "0мин".
                        val hours = workMinutes.toInt() / 60
                        val mins = workMinutes.toInt() % 60
                        val text = if (hours > 0) "${hours}ч ${mins}мин" else "${mins}мин"
                        Text(
                            text,
                            color = extendedColors().pauseColor,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Text(
                            "Паузы",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                if (idleMinutes != null && idleMinutes > 0) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Idle time is split the same way; for example, 61.0 gives 1 hour and 1
                        // minute and shows "1ч 1мин", while 59.0 shows "59мин".
                        val hours = idleMinutes.toInt() / 60
                        val mins = idleMinutes.toInt() % 60
                        val text = if (hours > 0) "${hours}ч ${mins}мин" else "${mins}мин"
                        Text(
                            text,
                            color = MaterialTheme.colorScheme.error,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Text(
                            "Простои",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}
