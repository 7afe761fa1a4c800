/*
 * Draws one team member as a row. It shows an accent-colored dot, then a column with the name, the
 * role and optional foreman and photo counts, and on the right the shift length for members active
 * today. Each optional piece appears only when its flag is set and its count is above zero. A
 * member with zero counts and no active shift therefore shows just the dot, name and role. The
 * shift length is split from a seconds value into hours and minutes.
 */
package coordinator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDto
import theme.AppColors

class TeamMemberCard(
    private val accentColor: Color,
    private val member: CoordinatorTeamMemberDto,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Цветная точка-аватар
            Box(
                Modifier.size(12.dp)
                    .clip(CircleShape)
                    .background(accentColor),
            )

            Spacer(Modifier.width(12.dp))

            // Основная информация
            Column(modifier = Modifier.weight(1f)) {
                // The enclosing column's weight(1f) gives it all the width not taken by the dot
                // and the shift text. Within that width the name is cut to one line with an
                // ellipsis.
                Text(
                    text = member.displayName,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Роль — вторичным цветом
                    Text(
                        text = roleLabel(member.role),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )

                    // Size + photos today — для foreman
                    if (member.isForeman && member.teamSize > 0) {
                        // The team size is shown only for foremen with a positive count. A foreman
                        // with teamSize 5 shows "• 5 чел.", while a non-foreman with the same
                        // value shows nothing.
                        Text(
                            text = "• ${member.teamSize} чел.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }

                    // This check does not depend on the foreman flag, so any member with photos
                    // today gets it. For example, 3 gives "• 3 фото".
                    if (member.photosToday > 0) {
                        Text(
                            text = "• ${member.photosToday} фото",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }

            // Статус активности справа
            if (member.isActiveToday && member.shiftDurationSeconds > 0) {
                // This is reached only for a member who is active today and has a positive
                // duration. With integer seconds, 5430 gives 1 hour with 1830 seconds left, which
                // is 30 minutes, shown as "1ч30м".
                val hours = member.shiftDurationSeconds / 3600
                // Seconds under a full minute are dropped and minutes are not zero-padded, so 3905
                // gives 1 hour and 305 seconds and is shown as "1ч5м".
                val mins = (member.shiftDurationSeconds % 3600) / 60
                Text(
                    text = "${hours}ч${mins}м",
                    color = AppColors.active,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

}
