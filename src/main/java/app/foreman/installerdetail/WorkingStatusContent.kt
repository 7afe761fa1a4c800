/*
 * Draws the content of the shift-status pill: an 8 dp dot and a label inside a padded row with 6
 * dp spacing, both driven by member.isWorkingNow. TeamMemberCard places it inside a Surface whose
 * background is chosen from the same flag.
 */
package app.foreman.installerdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto

@Composable
fun WorkingStatusContent(member: ForemanTeamMemberDto) {
    Row(
        modifier = Modifier.padding(
            horizontal = 12.dp,
            vertical = 6.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The dot uses the Success colour while the member is on shift and white at 50% alpha
        // otherwise, so only the on-shift state gets colour.
        Box(
            modifier = Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(
                    color = if (member.isWorkingNow) {
                        com.talvitor.work.presentation.theme.ForemanColors.Success
                    } else {
                        Color.White.copy(
                            alpha = 0.5f
                        )
                    }
                )
        )

        // The label is fixed Russian text: "На смене" (on shift) or "Не на смене" (not on shift).
        // The text stays white in both states, while the dot and the pill background carry the
        // difference.
        Text(
            text = if (member.isWorkingNow) "На смене" else "Не на смене",
            color = Color.White,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
