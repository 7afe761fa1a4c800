/*
 * Renders a crew summary block inside a caller's column. It draws a clickable header row (badge, a
 * member count out of four, a working/idle line and a chevron), then a row with add and remove
 * buttons. All data arrives through the constructor, and the card keeps no state of its own; it
 * only forwards the three click callbacks. Only the size and emptiness of members are read, so its
 * element type never matters here.
 */
package app.foreman.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import screens.ShiftScreen
import teamicons.TeamIcons

/** Карточка «Команда · N/4». */
class CrewCard(
    private val onCardClick: () -> Unit,
    private val members: List<*>,
    private val workingCount: Int,
    private val idleCount: Int,
    private val onAddClick: () -> Unit,
    private val onRemoveClick: () -> Unit
) {
    @Composable
    fun Content(cardScope: ColumnScope) {
        val onAddClick = this.onAddClick
        val onRemoveClick = this.onRemoveClick
        // Only this header row is clickable and calls onCardClick. The buttons below sit in a
        // sibling row, so tapping them fires only their own callbacks and never onCardClick.
        Row(modifier = Modifier.fillMaxWidth().clickable(onClick = this.onCardClick), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            IconBadge(TeamIcons.crewIcon(), StatusStyles.CREW_BADGE_FG, StatusStyles.CREW_BADGE_BG)
            Spacer(modifier = Modifier.width(12.dp))
            // With weight 1 and fill true, the text column takes all the width left after the
            // badge, spacer and chevron, which pushes the chevron to the right edge.
            Column(modifier = Modifier.weight(1.0f, true), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The "/4" suffix is a literal, so the denominator stays four whatever
                // members.size is: with five members the title still ends in "/4".
                Text(text = androidx.camera.camera2.internal.a_2.h(members.size, "Команда · ", "/4"), color = StatusStyles.SUCCESS_DARK, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Text(text = androidx.camera.camera2.internal.a_2.q(StringBuilder(), " работают", workingCount), color = StatusStyles.MUTED, fontSize = 13.sp)
                    // The idle part appears only for a positive idleCount; zero or a negative
                    // count leaves just the working text.
                    if (idleCount > 0) {
                        Text(text = androidx.camera.camera2.internal.a_2.h(idleCount, " · ", " простой"), color = StatusStyles.CHIP_BORDER, fontSize = 13.sp)
                    }
                }
            }
            Icon(imageVector = ShiftScreen.getChevronIcon(), contentDescription = null, tint = StatusStyles.OFFLINE_FG)
        }
        // The 13dp gap separates the header row from the action buttons.
        Spacer(modifier = Modifier.height(13.dp))
        // spacedBy inserts 9dp between the two buttons. Their equal weights then split the rest of
        // the width evenly, each at 44dp height.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(9.dp), verticalAlignment = Alignment.Top) {
            // The remove button is disabled while members is empty. RoundedCornerShape(100) rounds the
            // corners by 100 percent, which gives a pill shape.
            Button(onClick = onAddClick, modifier = Modifier.weight(1.0f, true).height(44.dp), enabled = true, shape = RoundedCornerShape(100), colors = ButtonDefaults.buttonColors(StatusStyles.ACCENT, StatusStyles.ACCENT_DARK), content = PhotoStatus.addButtonContent)
            OutlinedButton(onClick = onRemoveClick, modifier = Modifier.weight(1.0f, true).height(44.dp), enabled = members.isNotEmpty(), shape = RoundedCornerShape(100), colors = ButtonDefaults.outlinedButtonColors(StatusStyles.IDLE_BG, StatusStyles.IDLE_FG), content = PhotoStatus.removeButtonContent)
        }
    }
}
