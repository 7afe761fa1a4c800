/*
 * Renders a full-width card with the "Информация" heading and up to four labelled rows for one
 * team member: role, joining date, last shift and last photo. Each row is drawn only when its
 * field on the member is non-null, so a member with no data shows the heading alone. Role codes
 * are turned into Russian labels here, while the three timestamps go through formatTimestamp
 * before reaching InfoRow.
 */
package app.foreman.installerdetail

import app.theme.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto

/**
 * Карточка с информацией о сотруднике.
 */
@Composable
fun ForemanTeamMemberCard(
    member: ForemanTeamMemberDto,
) {
    // The container uses AppColors.surfaceDisabled, and the card stretches to the parent's width.
    Card(
        colors = CardDefaults.cardColors(
            containerColor = AppColors.surfaceDisabled,
        ),
        modifier = Modifier.fillMaxWidth(),
    ) {
        // spacedBy puts 12dp only between children that are actually emitted, so skipped null rows
        // leave no empty gaps.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = "Информация",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )

            // Роль
            member.role?.let { role ->
                val roleText = when (role) {
                    "foreman" -> "Бригадир"
                    "installer" -> "Монтажник"
                    "curator" -> "Куратор"
                    "coordinator" -> "Координатор"
                    else -> role
                }
                // The when maps four known codes to labels; any other code, such as "driver", is
                // shown unchanged instead of being dropped.
                InfoRow(Icons.Default.Person, "Роль", roleText)
            }

            // Дата присоединения
            member.joinedAt?.let {
                // The joinedAt value goes to formatTimestamp as it is, and a null joinedAt adds no
                // row.
                InfoRow(Icons.Default.Event, "В команде с", formatTimestamp(it))
            }

            // Последняя смена
            member.lastShiftAt?.let {
                // The last-shift and last-photo rows follow the same null-skip pattern.
                InfoRow(Icons.Default.Schedule, "Последняя смена", formatTimestamp(it))
            }

            // Последняя фотография
            member.lastPhotoAt?.let {
                // This is the last row, so member fields not read here never appear on the card.
                InfoRow(Icons.Default.PhotoCamera, "Последнее фото", formatTimestamp(it))
            }
        }
    }
}
