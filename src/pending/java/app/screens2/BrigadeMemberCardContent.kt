/*
 * Lays out one brigade member as a row of three parts: a round badge with the name's initial, a
 * text column, and a trailing severityDivider for the given state. The text column holds the full
 * name, the subtitle in its given colour and an optional idle reason. Being a ColumnScope
 * extension, it can only be called inside a Column.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.Severity
import app.ui.components.severityDivider
import com.talvitor.work.data.models.BrigadeMember

@Composable
fun ColumnScope.BrigadeMemberCardContent(
    containerColor: Color,
    state: Severity,
    member: BrigadeMember,
    subtitle: String,
    subtitleColor: Color,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge background is the container colour at 15% alpha, while the letter uses it at
        // full strength, and a 20dp radius on a 40dp box makes a circle.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(containerColor.copy(alpha = 0.15f), RoundedCornerShape(20.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // take(1) yields the first character, or an empty string when fullName is empty, so
            // the badge then stays blank.
            Text(
                text = member.fullName.take(1),
                color = containerColor,
                fontWeight = FontWeight.D
            )
        }
        Spacer(Modifier.width(12.dp))
        // This weight comes from the Row scope, so the column fills the width left after the
        // badge, spacer and divider.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = member.fullName,
                fontWeight = FontWeight.C
            )
            Text(
                text = subtitle,
                color = subtitleColor,
                fontSize = 12.sp
            )
            // The reason line is added only for a non-null idleReason, and an empty reason still
            // shows the label prefix.
            member.idleReason?.let { reason ->
                Text(
                    text = "Причина: $reason",
                    color = MaterialTheme.colorScheme.s,
                    fontSize = 11.sp
                )
            }
        }
        // The severity state affects only this trailing element, while the badge and text colours
        // come from the other arguments.
        severityDivider(state)
    }
}
