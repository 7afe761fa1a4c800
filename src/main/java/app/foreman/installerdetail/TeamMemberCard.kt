/*
 * Draws the header card for a team member. A band with a gradient in the foreman primary colour
 * holds a round badge with the member's initial, the display name, the phone number and a pill
 * that shows whether the member is on shift. The composable is an extension on ColumnScope, so it
 * can only be called inside a Column or a Card. The pill's inner row comes from
 * WorkingStatusContent, which reads the same isWorkingNow flag that picks the pill's background
 * here.
 */
package app.foreman.installerdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto

@Composable
@Suppress("DEPRECATION")
fun ColumnScope.TeamMemberCard(member: ForemanTeamMemberDto) {
    // The gradient runs from opaque primary to primary at 80% alpha. Padding is applied after the
    // background, so the colour fills the full band and the content sits 24 dp inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        com.talvitor.work.presentation.theme.ForemanColors.Primary,
                        com.talvitor.work.presentation.theme.ForemanColors.Primary.copy(
                            alpha = 0.8f
                        )
                    )
                )
            )
            .padding(24.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An 80 dp circle filled with white at 20% alpha, laid over the gradient.
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .background(
                        color = Color.White.copy(
                            alpha = 0.2f
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Shows the first character of displayName in upper case, so "ivan" shows "I". An
                // empty name gives an empty badge, because take(1) returns an empty string.
                Text(
                    text = member.displayName().take(1).uppercase(),
                    color = Color.White,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(Modifier.height(12.dp))

            Text(
                text = member.displayName(),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )

            // A null phone becomes an empty string, so the Text is still laid out rather than left
            // out.
            Text(
                text = member.phone.orEmpty(),
                color = Color.White.copy(
                    alpha = 0.8f
                ),
                style = MaterialTheme.typography.bodyLarge
            )

            Spacer(Modifier.height(8.dp))

            // The pill background is the Success colour at 30% alpha while the member is on shift,
            // and white at 15% alpha otherwise. WorkingStatusContent chooses its dot colour from
            // the same flag.
            Surface(
                shape = RoundedCornerShape(16.dp),
                color = if (member.isWorkingNow) {
                    com.talvitor.work.presentation.theme.ForemanColors.Success.copy(
                        alpha = 0.3f
                    )
                } else {
                    Color.White.copy(
                        alpha = 0.15f
                    )
                },
                content = { @Suppress("DEPRECATION") WorkingStatusContent(member = member) }
            )
        }
    }
}
