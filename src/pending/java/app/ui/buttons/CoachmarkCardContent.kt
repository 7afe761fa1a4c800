/*
 * Renders a coachmark card with a title, a body, and a bottom row holding a first button on the
 * left and a step counter plus a second button on the right. The texts come from state. The
 * counter and both click handlers come from pager. Both buttons get a CoachmarkAction built from
 * the same pager, told apart only by index 0 or 1.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.photo.ContentLambda

class CoachmarkCardContent(
    val state: NavArgumentTypes,
    val pager: SequenceRunner,
) {
    /**
     * Content is an extension on ColumnScope, so it can only be called inside a Column's content
     * lambda, and it adds its own padded Column there.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                state.title,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(state.body, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            // The 8dp spacing also applies around this 4dp spacer, so the body and the button row
            // end up 8 + 4 + 8 = 20dp apart.
            androidx.compose.foundation.layout.Spacer(Modifier.size(4.dp))
            
            // SpaceBetween pins the first button to the start and the counter-and-button group to
            // the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(onClick = CoachmarkAction(pager, 0), content = ApiResponse.firstButtonContent)
                // Step counter followed by the second button
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The counter is shown 1-based against the current item list size, so index 0
                    // with three items reads "1/3".
                    Text(
                        "${pager.index + 1}/${pager.items.value.size}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium
                    )
                    androidx.compose.foundation.layout.Spacer(Modifier.size(12.dp))
                    // The second button uses index 1 for both its action and its ContentLambda, so
                    // its label is also derived from pager.
                    Button(onClick = CoachmarkAction(pager, 1), content = ContentLambda(pager, 1))
                }
            }
        }
    }
}
