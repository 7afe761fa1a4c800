/*
 * Draws a full-width row that tells whether an installer has been chosen, with a leading icon, a
 * status line and a trailing icon. Every check reads installerId from mechanicState.value, so the
 * text, the font weight and the optional ID line all follow the same current state. Once
 * installerId is non-blank, a second line shows a shortened form of the ID.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3

class MechanicCard(
    private val mechanicState: W.j1_2<ToolIssueState>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        // SpaceBetween together with the weighted inner row keeps the trailing icon at the far
        // end.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the icon-and-text group all width not taken by the trailing icon.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = N.d_2.s(),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    // An empty or whitespace-only installerId counts as not chosen, which selects
                    // both the prompt text and the first font weight.
                    Text(
                        text = if (mechanicState.value.installerId.isBlank()) "Выберите монтажника" else "Монтажник выбран",
                        fontWeight = if (mechanicState.value.installerId.isBlank()) V0.B_2.A else V0.B_2.B,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // take(8) keeps at most eight characters and "..." is always appended:
                    // "a1b2c3d4e5" shows as "ID: a1b2c3d4...", and a five-character ID still ends
                    // in "...".
                    if (mechanicState.value.installerId.isNotBlank()) {
                        Text(
                            text = "ID: ${mechanicState.value.installerId.take(8)}...",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            // The trailing icon has no content description, so screen readers skip it.
            Icon(
                imageVector = N.c_2.s(),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
