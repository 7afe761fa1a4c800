/*
 * Lays out the driver list screen body as a LazyColumn whose only item is the summary row, filled
 * with dash placeholders for both counts.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.driver.DriverFleetItemDto

@Composable
fun DriverListContent(
    padding: PaddingValues,
    driversState: MutableState<List<DriverFleetItemDto>>,
    listState: SnapshotStateList<String>,
    selectedIdState: MutableState<String>,
    searchState: MutableState<String>,
    filterState: MutableState<Int>,
) {
    // The caller's padding is applied as a modifier, then 16dp content padding insets the items
    // inside the scrollable area, with 12dp between items.
    LazyColumn(
        modifier = Modifier.padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            SummaryRows(openedText = "–", routeText = "–")
        }
    }
}
