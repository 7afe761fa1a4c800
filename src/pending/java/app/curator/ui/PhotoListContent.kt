/*
 * Draws one header row: a StatusChip for each nav item, then a circular profile button and a
 * ProfileSection at the end. Selection is not stored here. The caller passes selectedIndex in and
 * receives changes through onSelect. Status and count are read from dashboardState during
 * composition, so any change to that state recomposes this row.
 */
package app.curator.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.components.ForemanUiState

@Composable
fun PhotoListContent(
    items: List<CuratorNavItem>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onClick: () -> Unit,
    title: String,
    onRefresh: () -> Unit,
    dashboardState: State<ForemanUiState>,
) {
    Row(
        modifier = Modifier.padding(7.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items.forEach { entry ->
            val selected = entry.navId == selectedIndex
            // The handler is remembered per entry and rebuilt only when the entry, the selection
            // or onSelect changes. Tapping the chip that is already selected does not call
            // onSelect. For example, with selectedIndex 2, tapping navId 5 calls onSelect(5).
            val onEntryClick = remember(entry, selectedIndex, onSelect) {
                { if (entry.navId != selectedIndex) onSelect(entry.navId) }
            }
            StatusChip(entry, selected, onEntryClick)
        }
        // The weighted spacer takes all the free width, pushing the profile button and
        // ProfileSection to the end of the row.
        Spacer(Modifier.weight(1f))
        Surface(
            modifier = Modifier
                .size(38.dp)
                .clip(CircleShape)
                .clickable(onClick = onClick),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(Icons.Default.Person, contentDescription = null)
            }
        }
        Spacer(Modifier.width(6.dp))
        // Reading dashboardState.value here, inside this composable, is what makes status and
        // count updates redraw the row.
        ProfileSection(title, dashboardState.value.status, dashboardState.value.count, onRefresh)
    }
}
