/*
 * Lays out three equal-width status boxes in one row, for open, in-progress and resolved tickets.
 * Each box shows its list's size in the matching status colour from appColors.
 */
package app.curator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.appColors

@Composable
private fun LazyItemScope.TicketStatsRow(
    compact: Boolean,
    openTickets: List<*>,
    inProgressTickets: List<*>,
    resolvedTickets: List<*>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // All three boxes share one weight(1f) modifier, so each gets an equal third of the row
        // width left after the two 8 dp gaps.
        val weight = Modifier.weight(1f)
        // compact swaps each full label for an abbreviation. Only the list sizes are read, so the
        // element type of the lists does not matter.
        TitledBox(
            if (compact) "Откр" else "Открыто",
            openTickets.size,
            appColors().statusOpen,
            weight
        )
        TitledBox(
            if (compact) "В раб" else "В работе",
            inProgressTickets.size,
            appColors().statusInProgress,
            weight
        )
        TitledBox(
            if (compact) "Реш" else "Решено",
            resolvedTickets.size,
            appColors().statusResolved,
            weight
        )
    }
}
