/*
 * Renders one support request as a row with an avatar, a name line, a preview and a status line. A
 * red warning marker overlays the avatar for critical requests. An optional category badge follows
 * the name. A blank name, or a missing or blank preview, falls back to a placeholder. The status
 * line picks one case in a fixed order and is colored red for critical requests.
 */
package app.messenger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.SupportRequestDTO
import components.InitialsAvatar
import components.accentTextColor

@Composable
fun SupportRequestCardContent(request: SupportRequestDTO) {Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With TopEnd alignment, the marker drawn after the avatar lands over its top-right
        // corner.
        Box(contentAlignment = Alignment.TopEnd) {
            InitialsAvatar(
                source = request.requesterName.takeUnless { it.isBlank() } ?: "?",
                color = AvatarPalette.accentColor1,
                size = 48.dp,
            )
            // Marker for critical requests in the avatar's corner
            if (request.isCritical) {
                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .background(MaterialTheme.colorScheme.error, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Default.Warning,
                        contentDescription = null,
                        modifier = Modifier.size(11.dp),
                        tint = Color.White,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f, fill = false) lets a long name shrink and ellipsize to leave room for
                // the badge, but it does not stretch a short name, so the badge stays beside it.
                Text(
                    text = request.requesterName.takeUnless { it.isBlank() } ?: "Без имени",
                    modifier = Modifier.weight(1f, fill = false),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The spacer and badge are both inside let, so a null label leaves no gap.
                request.categoryLabel?.let {
                        Spacer(modifier = Modifier.width(6.dp))
                        Box(
                            modifier = Modifier
                                .background(CategoryPalette.badgeColor.copy(alpha = 0.15f), RoundedCornerShape(6.dp))
                                .padding(horizontal = 6.dp, vertical = 1.dp),
                        ) {
                            Text(
                                text = it,
                                color = accentTextColor(),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                            )
                        }
                    }
            }
            Spacer(modifier = Modifier.height(2.dp))

            // The last message wins, then the subject; each is skipped when null or blank, and
            // with neither the fixed placeholder is shown.
            Text(
                text = request.lastMessageText?.takeUnless { it.isBlank() }
                    ?: request.subject?.takeUnless { it.isBlank() }
                    ?: "Без текста",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Spacer(modifier = Modifier.height(3.dp))

            Text(
                text = when {
                    request.isClosed -> "Закрыто"
                    // A null assigneeName makes the let return null, and orEmpty turns that into
                    // nothing appended.
                    request.isSolved -> "Ждём подтверждения" + request.assigneeName?.let { " · $it" }.orEmpty()
                    // An unassigned request shows a non-null waitingLabel unconditionally. An
                    // assigned one shows it only when isWaiting is also true, and it falls back to
                    // "куратор" when assigneeName is null.
                    request.assigneeId == null -> "Ничьё" + request.waitingLabel?.let { " · ждёт $it" }.orEmpty()
                    else -> "Ведёт ${request.assigneeName ?: "куратор"}" +
                        if (request.isWaiting && request.waitingLabel != null) " · ждёт ${request.waitingLabel}" else ""
                },
                color = if (request.isCritical) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.outline,
                fontSize = 11.5.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
