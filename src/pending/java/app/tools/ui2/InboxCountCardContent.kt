/*
 * Draws the row of the incoming-tool card: a leading icon, a fixed title, a line with the pending
 * transfer count in the correct Russian plural form, and a trailing icon. The count is read from
 * the shared InboxCountState during composition, so a new value in that MutableState redraws the
 * line. Every part uses the given contentColor, and the count line uses it at 85% alpha.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.tools.ui.BatchDetailScreen
import icons.ShiftScreen

class InboxCountCardContent(
    private val contentColor: Color,
    private val inboxCountState: MutableState<InboxCountState>,
) {

    /**
     * A ColumnScope extension, so it must be called inside a Column; the Row it draws is one child
     * of that column.
     */
    @Composable
    fun ColumnScope.Content() {
        Row(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative 28dp icon with no content description, so accessibility services skip it.
            Icon(
                imageVector = BatchDetailScreen.icon(),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = contentColor
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all leftover width, which pushes the trailing icon
            // to the row's right end.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = "Входящий инструмент",
                    color = contentColor,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Medium
                )
                // Russian plural forms for the number of pending transfers
                val pendingCount = inboxCountState.value.pendingCount
                // A last digit of 1 (except 11) takes the singular and 2..4 (except 12..14) the
                // second form. Every other value takes the last form, including 0, which gives
                // "0 передач ждут приёмки".
                val countText = when {
                    // 21 gives 21 % 10 == 1 and 21 % 100 == 21, so it takes the singular. 111
                    // gives 111 % 100 == 11, so it falls through to the last branch.
                    pendingCount % 10 == 1 && pendingCount % 100 != 11 -> "$pendingCount передача ждёт приёмки"
                    // 23 takes this form. 112 has 112 % 10 == 2 but 112 % 100 == 12, so it takes
                    // the last form. A negative count has a negative remainder, so it also ends in
                    // the last form.
                    pendingCount % 10 in 2..4 && pendingCount % 100 !in 12..14 -> "$pendingCount передачи ждут приёмки"
                    else -> "$pendingCount передач ждут приёмки"
                }
                Text(
                    text = countText,
                    color = contentColor.copy(alpha = 0.85f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Trailing icon at its default size, tinted like the rest of the row.
            Icon(
                imageVector = ShiftScreen.icon(),
                contentDescription = null,
                tint = contentColor
            )
        }
    }
}
