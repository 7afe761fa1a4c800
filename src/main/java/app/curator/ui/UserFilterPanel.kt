/*
 * Renders a search field and a horizontally scrolling row of role filter chips. Both are backed by
 * MutableState the caller owns, so typing and chip taps write straight into the caller's state.
 * Each chip click first calls onFilterChange with its key and then writes that key into
 * filterState. A chip shows as selected when filterState equals its key. Chip labels are read from
 * filterItems by index, so the list needs at least six entries.
 */
package app.curator.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun UserFilterPanel(
    queryState: MutableState<String>,
    filterState: MutableState<String>,
    onFilterChange: (String) -> Unit,
    filterItems: List<Pair<String, String>>,
) {
    var query by queryState
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        // Search
        OutlinedTextField(
            value = query, onValueChange = remember { { value: String -> query = value } },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { CuratorPanelContent(4) },
            leadingIcon = { CuratorPanelContent(5) },
            singleLine = true,
            shape = MaterialTheme.shapes.medium
        )
        Spacer(Modifier.height(12.dp))

        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // filter through filter5 all delegate to the same filterState, so they always hold one
            // value. Tapping "active" calls onFilterChange("active") and then sets the state,
            // after which only that chip renders as selected.
            var filter by filterState
            // Labels do not follow list order: "all" reads index 2, and "installer" reads index 1,
            // so index 0 is never shown.
            FilterChip(selected = filter == "all", onClick = remember(filterState, onFilterChange) { { onFilterChange("all"); filter = "all" } }, label = { Text(filterItems[2].second) })
            var filter2 by filterState
            FilterChip(selected = filter2 == "active", onClick = remember(filterState, onFilterChange) { { onFilterChange("active"); filter2 = "active" } }, label = { Text(filterItems[3].second) })
            var filter3 by filterState
            FilterChip(selected = filter3 == "coordinator", onClick = remember(filterState, onFilterChange) { { onFilterChange("coordinator"); filter3 = "coordinator" } }, label = { Text(filterItems[4].second) })
            var filter4 by filterState
            FilterChip(selected = filter4 == "foreman", onClick = remember(filterState, onFilterChange) { { onFilterChange("foreman"); filter4 = "foreman" } }, label = { Text(filterItems[5].second) })
            var filter5 by filterState
            FilterChip(selected = filter5 == "installer", onClick = remember(filterState, onFilterChange) { { onFilterChange("installer"); filter5 = "installer" } }, label = { Text(filterItems[1].second) })
        }
    }
}
