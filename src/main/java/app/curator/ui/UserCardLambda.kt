/*
 * Lays out one user's card as a single row: a role-tinted icon tile on the left, a weighted middle
 * column with name, phone and a badge row, and the shift and hour totals on the right. The role is
 * resolved with the same coordinator, then foreman, then installer priority to pick the icon,
 * colors and label. The badge row adds an activity dot and a pending-photos count only when the
 * user's flags and counts call for them.
 */
package app.curator.ui

import app.theme.AppColors
import app.lambda.AppTheme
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Engineering
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SupervisorAccount
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.curator.AllUserDto

// Card body for a user: role icon, name, phone, role/status badges and shift totals.
@Composable
internal fun ColumnScope.UserCardContent(user: AllUserDto) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coordinator is checked first, so a user flagged as both coordinator and foreman is drawn
        // as a coordinator.
        val roleColor = when {
            user.isCoordinator -> Color(0xFF00897B)
            user.isForeman -> MaterialTheme.colorScheme.primary
            else -> AppColors.installer
        }
        val roleIcon = when {
            user.isCoordinator -> Icons.Default.SupervisorAccount
            user.isForeman -> Icons.Default.Engineering
            else -> Icons.Default.Person
        }
        // The tile uses the role color at 10% alpha behind the full-strength icon, so the icon
        // stands out against its own light tint.
        Surface(
            shape = MaterialTheme.shapes.small,
            color = roleColor.copy(alpha = 0.1f)
        ) {
            // No content description, because the role is also given in words by the badge label
            // below.
            Icon(roleIcon, contentDescription = null, tint = roleColor)
        }
        Spacer(Modifier.width(12.dp))
        // Weight 1f gives this column all width left after the icon and totals, so long names and
        // phones ellipsize instead of pushing the totals off the card.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = user.displayName,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = user.phone,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same priority as roleColor, so the badge always matches the icon tile's color.
                val badgeColor = when {
                    user.isCoordinator -> Color(0xFF00897B)
                    user.isForeman -> MaterialTheme.colorScheme.primary
                    else -> AppColors.installer
                }
                val roleLabel = when {
                    user.isCoordinator -> "Коорд."
                    user.isForeman -> "Бригадир"
                    else -> "Монтаж."
                }
                Surface(
                    shape = MaterialTheme.shapes.small,
                    color = badgeColor.copy(alpha = 0.12f)
                ) {
                    Text(roleLabel, color = badgeColor)
                }
                // Being on shift takes precedence: a success-colored dot is shown then, an
                // outline-colored dot only if the user was active today but is off shift, and no
                // dot when neither flag is set.
                if (user.effectivelyOnShift) {
                    Icon(
                        imageVector = Icons.Default.Circle,
                        contentDescription = "На смене",
                        modifier = Modifier.size(8.dp),
                        tint = AppTheme.colors.success
                    )
                } else if (user.isActiveToday) {
                    Icon(
                        imageVector = Icons.Default.Circle,
                        contentDescription = "Был сегодня",
                        modifier = Modifier.size(8.dp),
                        tint = MaterialTheme.colorScheme.outlineVariant
                    )
                }
                // Zero or negative counts hide the warning badge entirely.
                if (user.pendingPhotosCount > 0) {
                    Surface(
                        shape = MaterialTheme.shapes.small,
                        color = AppTheme.colors.warning.copy(alpha = 0.12f)
                    ) {
                        PendingPhotosBadgeText(user)
                    }
                }
            }
        }
        Spacer(Modifier.width(8.dp))
        // toInt drops the fractional hours, so 12 shifts and 37.8 hours render as "12см · 37ч".
        Text(
            text = "${user.totalShifts}см · ${user.totalHours.toInt()}ч",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
