/*
 * Builds the five installer tab chips and a month-grid list item backed by TabSelector.
 * ShellTabsContent passes the current tab and the same callback to every ChipGroup. Only the tasks
 * and chat chips get counter values; the others get 0. MonthGridItem passes the current date
 * string and a setter to TabSelector, and the setter writes the chosen date back into selected.
 */
package app.installer.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Schedule

@Composable
fun LazyItemScope.MonthGridItem(
    index: Int,
    count: Int,
    labels: Map<*, *>,
    selected: MutableState<String?>,
) {
    // Reading selected.value here makes this item recompose when the selection changes.
    val value = selected.value
    // With no keys, the remembered lambda keeps writing to the selected object from the first
    // composition, even if a different state is passed later.
    val onSelect = remember { { date: String -> selected.value = date } }
    TabSelector(index, count, labels, value, onSelect)
}

/** Bottom bar items; [index] is the badge of the tasks tab and [count] the badge of the chat tab. */
@Composable
fun RowScope.ShellTabsContent(
    current: InstallerShellState,
    onTabSelected: (InstallerShellState) -> Unit,
    index: Int,
    count: Int,
) {
    // The first argument is the current tab and the second is the tab this chip stands for. Each
    // chip compares them and reports its own tab through onTabSelected.
    ChipGroup(current, InstallerShellState.SHIFT, Icons.Filled.Schedule, "Смена", 0, onTabSelected)
    ChipGroup(current, InstallerShellState.PHOTOS, Icons.Filled.PhotoLibrary, "Фото", 0, onTabSelected)
    ChipGroup(current, InstallerShellState.TASKS, Icons.Filled.Checklist, "Задачи", index, onTabSelected)
    ChipGroup(current, InstallerShellState.CHAT, Icons.Filled.Chat, "Чат", count, onTabSelected)
    ChipGroup(current, InstallerShellState.PROFILE, Icons.Filled.Person, "Профиль", 0, onTabSelected)
}
