/*
 * Chooses how a team member row looks inside a lazy list. Position 0 gets the gradient header
 * card, and every other position gets a standard card from ForemanTeamMemberCard.
 */
package app.foreman.installerdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto

@Suppress("DEPRECATION")
@Composable
private fun LazyItemScope.TeamMemberItem(index: Int, member: ForemanTeamMemberDto) {
    when (index) {
        // The container is transparent so that the gradient drawn by TeamMemberCard shows through,
        // clipped to the card's 16 dp corners. The Card content lambda supplies the ColumnScope
        // that TeamMemberCard needs.
        0 -> Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            ),
            content = { @Suppress("DEPRECATION") TeamMemberCard(member = member) }
        )

        else -> Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            content = { @Suppress("DEPRECATION") ForemanTeamMemberCard(member = member) }
        )
    }
}
