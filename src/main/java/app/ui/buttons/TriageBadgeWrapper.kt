/*
 * Passes its arguments straight through to TriageBadges, with modifier defaulting to an empty
 * Modifier.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talvitor.work.presentation.components.TriageBadgesViewModel

@Composable
internal fun TriageBadgeWrapper(
    ticketId: String,
    modifier: Modifier = Modifier,
    viewModel: TriageBadgesViewModel,
) {
    TriageBadges(ticketId, modifier, viewModel)
}
