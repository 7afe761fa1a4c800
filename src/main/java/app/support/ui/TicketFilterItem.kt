/*
 * Draws a full-width row of four filter chips, spaced 8 dp apart, that share one
 * MutableState<TicketFilter>. A chip shows as selected when the state equals its filter, and
 * clicking it writes that filter back, so at most one chip is highlighted. Chip labels come from
 * the SupportScreenContent entries of the same name.
 */
package app.support.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The caller owns filterState; reading its value here subscribes the row to changes, and each
 * onClick assignment recomposes every chip.
 */
@Composable
internal fun LazyItemScope.TicketFilterItem(
    filterState: MutableState<TicketFilter>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each chip pairs a TicketFilter constant with the same-named SupportScreenContent entry;
        // keep both in step when adding a filter.
        FilterChip(
            selected = filterState.value == TicketFilter.ALL,
            onClick = { filterState.value = TicketFilter.ALL },
            label = {
                SupportScreenContent.ALL.Content()
            }
        )
        FilterChip(
            selected = filterState.value == TicketFilter.OPEN,
            onClick = { filterState.value = TicketFilter.OPEN },
            label = {
                SupportScreenContent.OPEN.Content()
            }
        )
        FilterChip(
            selected = filterState.value == TicketFilter.IN_PROGRESS,
            onClick = { filterState.value = TicketFilter.IN_PROGRESS },
            label = {
                SupportScreenContent.IN_PROGRESS.Content()
            }
        )
        FilterChip(
            selected = filterState.value == TicketFilter.RESOLVED,
            onClick = { filterState.value = TicketFilter.RESOLVED },
            label = {
                SupportScreenContent.RESOLVED.Content()
            }
        )
    }
}
