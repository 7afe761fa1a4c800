/*
 * Builds the pull-to-refresh body for the tasks screen: a column with an optional progress bar, a
 * tab row, and the page picked by pageState. Clicking a tab writes its index into pageState, and
 * that single value drives both the highlighted tab and the page shown below, so they stay in
 * step.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.talvitor.work.presentation.screens.tasks.TasksViewModel

fun TasksRefreshContent(
    viewModel: TasksViewModel,
    tasks: List<*>,
    refreshState: State<TasksUiState>,
    pageState: MutableIntState,
    tabs: List<String>
): @Composable BoxScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // This bar follows refreshState.isLoading, separate from the pull indicator that the
        // caller drives.
        if (refreshState.value.isLoading) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary
            )
        }
        TabRow(
            selectedTabIndex = pageState.intValue,
            containerColor = MaterialTheme.colorScheme.surface
        ) {
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = pageState.intValue == index,
                    onClick = { pageState.intValue = index },
                    text = StatusLabelContent(title, index, tasks)
                )
            }
        }
        // Only indices 0 and 1 render a page, so any other index leaves the area below the tabs
        // empty.
        when (pageState.intValue) {
            0 -> TaskCard(refreshState.value, viewModel)
            1 -> TaskListItemContent2(tasks, refreshState.value, viewModel)
        }
    }
}
