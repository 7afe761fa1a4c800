/*
 * Lays out three statistic tiles of equal width in a row inside a lazy list item: shift count,
 * total hours and pending photo count. Each tile is drawn by DurationLabel with its own label,
 * colour and icon.
 */
package app.foreman.installerdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto

@Composable
@Suppress("DEPRECATION")
private fun LazyItemScope.TeamMemberStats(member: ForemanTeamMemberDto) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // weight(1f, true) fills the slot, so each tile gets exactly one third of the width left
        // after the two 12 dp gaps.
        DurationLabel(
            modifier = Modifier.weight(
                1f,
                true
            ),
            label = "Смены",
            value = member.totalShifts.toString(),
            color = com.talvitor.work.presentation.theme.ForemanColors.Primary,
            icon = N.g_2.x()
        )

        // String.format uses the default locale with one decimal place, so 12.345 shows as "12.3",
        // or "12,3" where the locale uses a decimal comma.
        DurationLabel(
            modifier = Modifier.weight(
                1f,
                true
            ),
            label = "Часы",
            value = String.format(
                "%.1f",
                member.totalHours
            ),
            color = com.talvitor.work.presentation.theme.ForemanColors.Success,
            icon = E6.a_2.j()
        )

        // The label "На проверке" means under review. The tile switches to a fixed highlight
        // colour when the count is above zero, and shows gray at zero or below.
        DurationLabel(
            modifier = Modifier.weight(
                1f,
                true
            ),
            label = "На проверке",
            value = member.pendingPhotosCount.toString(),
            color = if (member.pendingPhotosCount > 0) {
                Color(0xFFF59E0B)
            } else {
                Color.Gray
            },
            icon = N.b_2.x()
        )
    }
}
