/*
 * Builds a column body that renders two rows for each team member record: a status row with a dot,
 * the name and the idle reason, then an action row with a curator button and a details button. The
 * returned lambda captures the list, the Android context and the handler, and reads them only when
 * it is composed. Clicks pass the context, or the handler plus the row's record, on to
 * openCuratorChat and showIdleDetails.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto

/**
 * Card content listing idle team members, each with a status row and two quick actions.
 */
fun ForemanTeamMembersContent(
    members: List<ForemanTeamMemberDto>,
    context: Context,
    actionHandler: j2.y_2,
): @Composable ColumnScope.() -> Unit = {
    for ((index, dto) in members.withIndex()) {
        // With 16dp padding, the 11dp dot and the 12dp spacer, the text column starts 39dp from
        // the row's start edge (16 + 11 + 12).
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Round idle indicator
            Box(Modifier.size(11.dp).background(DangerColor, RoundedCornerShape(50)))
            Spacer(Modifier.width(12.dp))
            Column {
                // The idle suffix is appended to every entry, because this code never checks the
                // member's status itself.
                Text(
                    text = dto.displayName() + " — простой",
                    color = PrimaryTextColor,
                    fontWeight = FontWeight.C,
                )
                // A missing or blank reason falls back to the default text
                val reason = dto.idleReason?.takeIf { it.isNotBlank() } ?: "ожидание материалов"
                Text(
                    text = reason,
                    color = SecondaryTextColor,
                    fontSize = 13.sp,
                )
            }
        }
        // This row has no top padding, so the status row's 16dp bottom padding provides the gap
        // above it, and the 14dp bottom padding here spaces it from the divider.
        Row(
            modifier = Modifier.padding(start = 20.dp, end = 16.dp, bottom = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(9.dp),
        ) {
            // Only the context reaches the chat call and the member record is not passed, so this
            // button acts the same on every row.
            IconActionButton(
                text = "Куратору",
                icon = N.h_2.K(),
                onClick = {
                    openCuratorChat(context)
                },
            )
            // The lambda captures this iteration's dto, so each row's button hands its own member
            // to the handler.
            TextActionButton(
                text = "Что случилось?",
                onClick = {
                    showIdleDetails(actionHandler, dto)
                },
            )
        }
        // Draws a divider after each member except the last: with three members, indexes 0 and 1
        // pass (index < 2) and index 2 does not. An empty list draws nothing at all.
        if (index < members.size - 1) {
            HorizontalDivider(
                color = DividerColor,
            )
        }
    }
}
