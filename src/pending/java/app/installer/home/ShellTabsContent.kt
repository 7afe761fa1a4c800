package app.installer.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.foreman.ui.ChipGroup
import app.icons.NavIcons
import app.support.AppNavigator
import app.tools.ui.AddIcons
import app.tools.ui.ToolsUiHelpers

@Composable
fun LazyItemScope.MonthGridItem(
    index: Int,
    count: Int,
    labels: Map<*, *>,
    selected: MutableState<String?>,
) {
    // Reading value during composition makes this item recompose when the selection changes.
    val value = selected.value
    // The lambda is remembered so TabSelector gets the same instance on every recomposition. It
    // keeps the selected holder from the first composition.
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
    // The call order sets the left-to-right order of the tabs. Only the tasks and chat tabs show a
    // badge; the others pass 0.
    ChipGroup(current, InstallerShellState.SHIFT, NavIcons.shiftIcon(), "Смена", 0, onTabSelected)
    ChipGroup(current, InstallerShellState.PHOTOS, AddIcons.photoIcon(), "Фото", 0, onTabSelected)
    ChipGroup(current, InstallerShellState.TASKS, NavIcons.tasksIcon(), "Задачи", index, onTabSelected)
    ChipGroup(current, InstallerShellState.CHAT, AppNavigator.chatIcon(), "Чат", count, onTabSelected)
    ChipGroup(current, InstallerShellState.PROFILE, ToolsUiHelpers.profileIcon(), "Профиль", 0, onTabSelected)
}
