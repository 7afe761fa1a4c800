/*
 * Renders one team member's card inside a caller-provided column. A header row shows an initials
 * avatar, the name, a one-line status summary and a pill badge whose colors and text come from the
 * caller. Below it, a row of action buttons builds its handlers from the NavController, Context
 * and ViewModel passed as onToggleCard, onToggleChart and onBatchComplete. The state holder
 * chartExpanded controls the add-menu dropdown and is passed to the menu content together with
 * expandedCardId.
 */
package app.foreman.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.driver.home.ActionDispatcher
import app.navigation2.ScreenContentLambda3
import app.tools.ui.ComposeHelpers
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import java.util.ArrayList

@Composable
fun TeamMemberCardContent(scope: ColumnScope, member: ForemanTeamMemberDto, badgeColor: Color, badgeText: String, badgeTextColor: Color, onToggleCard: NavController, onToggleChart: Context, onBatchComplete: ForemanViewModel, chartExpanded: MutableState<Boolean>, expandedCardId: MutableState<String?>) {
        with(scope) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                InitialsAvatar(name = member.displayName())
                Spacer(modifier = Modifier.width(12.dp))
                // weight(1f) gives the name column the width left over after the avatar and the
                // badge, so long status text is cut with an ellipsis instead of pushing the badge
                // out.
                Column(modifier = Modifier.weight(1f)) {
                    Text(member.displayName(), fontWeight = FontWeight.Bold, color = StatusStyles.SUCCESS_DARK)
                    // The summary joins optional parts with a middle dot. For example, 3 pending
                    // photos and 7.5 hours give "3 фото · 7.5 ч". The decimal separator follows
                    // the default locale, because format is called without one.
                    val parts = ArrayList<String>()
                    if (member.pendingPhotosCount > 0) {
                        parts.add("${member.pendingPhotosCount} фото")
                    }
                    if (member.totalHours > 0) {
                        parts.add("${"%.1f".format(member.totalHours)} ч")
                    }
                    // The idle reason is added only when shiftStatus equals exactly "idle" and the
                    // reason holds non-whitespace text. The !! on the next line relies on this
                    // null check.
                    if (member.shiftStatus == "idle" && !member.idleReason.isNullOrBlank()) {
                        parts.add(member.idleReason!!)
                    }
                    // When no part applies, for example zero photos, zero hours and no idle
                    // reason, the label of the status style for shiftStatus is shown instead.
                    val statusText = if (parts.isEmpty()) StatusStyles.statusStyle(status = member.shiftStatus).label else parts.joinToString(" · ")
                    Text(statusText, fontSize = 13.sp, color = StatusStyles.OFFLINE_FG, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                // RoundedCornerShape(100) is given in percent, so the badge is a fully rounded
                // pill whatever its size.
                Box(
                    modifier = Modifier.background(
                        color = badgeColor,
                        shape = RoundedCornerShape(100)
                    ).padding(horizontal = 11.dp, vertical = 5.dp)
                ) { Text(badgeText, fontSize = 12.sp, color = badgeTextColor, fontWeight = FontWeight.Bold) }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth()) {
                // The first button takes the leftover width of the action row. Its handler gets
                // the NavController, the member and code 1, and its label comes from
                // PhotoStatus.buttonContent.
                Button(onClick = ChatState(onToggleCard, member, 1), shape = RoundedCornerShape(100), modifier = Modifier.weight(1f).height(40.dp), colors = ButtonDefaults.buttonColors(containerColor = StatusStyles.ACCENT, contentColor = StatusStyles.ACCENT_DARK), content = PhotoStatus.buttonContent)
                PrimaryButton(onClick = ActionDispatcher(16, onToggleChart, member), icon = ComposeHelpers.getPhoneIcon())
                PrimaryButton(onClick = MetricState(onBatchComplete, onToggleCard, 0), icon = Icons.AutoMirrored.Filled.Chat)
                Box {
                    // The handlers for the add button (code 7) and the dropdown dismissal (code 8)
                    // are remembered, so recomposition reuses the same instances bound to
                    // chartExpanded.
                    PrimaryButton(onClick = remember { InsightsUiState(chartExpanded, 7) }, icon = Icons.Default.Add)
                    // The menu is visible while chartExpanded holds true. Its items come from
                    // ScreenContentLambda3, which gets the NavController, the member and both
                    // state holders.
                    DropdownMenu(expanded = chartExpanded.value, onDismissRequest = remember { InsightsUiState(chartExpanded, 8) }) {
                        ScreenContentLambda3(onToggleCard, member, chartExpanded, expandedCardId)
                    }
                }
            }
        }
    }
