package app.installer.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The installer's bottom bar: the five shell tabs, [current] selected. */
@Composable
fun CategoryPicker(current: InstallerShellState, onTabSelected: (InstallerShellState) -> Unit) {
    NavigationBar { ShellTabsContent(current, onTabSelected, 0, 0) }
}

/** One tab of the bottom bar; a [badge] above 0 is shown on its icon. */
@Composable
fun RowScope.ChipGroup(
    current: InstallerShellState,
    tab: InstallerShellState,
    icon: ImageVector,
    label: String,
    badge: Int,
    onTabSelected: (InstallerShellState) -> Unit,
) {
    NavigationBarItem(
        selected = current == tab,
        onClick = { if (current != tab) onTabSelected(tab) },
        icon = {
            BadgedBox(badge = { if (badge > 0) Badge { Text("$badge") } }) {
                Icon(icon, contentDescription = null)
            }
        },
        label = { Text(label) },
    )
}

/** A row of [count] tabs; tab i shows labels[i] (or i + 1) and selecting it passes that label on. */
@Composable
fun TabSelector(index: Int, count: Int, labels: Map<*, *>, selected: String?, onSelect: (String) -> Unit) {
    TabRow(selectedTabIndex = index.coerceIn(0, (count - 1).coerceAtLeast(0))) {
        for (i in 0 until count) {
            val label = labels[i]?.toString() ?: (i + 1).toString()
            Tab(selected = label == selected, onClick = { onSelect(label) }, text = { Text(label) })
        }
    }
}
