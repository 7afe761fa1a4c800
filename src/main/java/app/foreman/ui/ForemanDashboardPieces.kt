package app.foreman.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The pieces of the foreman's dashboard layout (ForemanScreenContent2): its bars, background and body.

/** The dashboard's background. */
val ForemanBackground: Color get() = StatusStyles.BACKGROUND

/** The top bar: the menu button that opens the drawer, and the refresh notice while the team loads. */
@Composable
fun ForemanTopBar(navigator: NavController, selectedTabState: MutableState<Int>, scope: CoroutineScope, drawerState: DrawerState, viewModel: ForemanViewModel) {
    val isLoading by viewModel.isLoading.collectAsState()
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { scope.launch { drawerState.open() } }) { Text("Меню") }
        if (isLoading) {
            Text("Обновление…", color = StatusStyles.TEXT_SECONDARY)
        }
    }
}

/** The bottom bar: the shift and the team ([ForemanTab] order); [selectedTab] is the chosen one. */
@Composable
fun ForemanBottomBar(selectedTab: Int, selectedTabState: MutableState<Int>) {
    NavigationBar {
        NavigationBarItem(selected = selectedTab == ForemanTab.SHIFT.ordinal, onClick = { selectedTabState.value = ForemanTab.SHIFT.ordinal },
            icon = { Icon(Icons.Default.Place, null) }, label = { Text("Смена") })
        NavigationBarItem(selected = selectedTab == ForemanTab.TEAM.ordinal, onClick = { selectedTabState.value = ForemanTab.TEAM.ordinal },
            icon = { Icon(Icons.Default.Group, null) }, label = { Text("Бригада") })
    }
}

/**
 * The dashboard's body: the shift's summary of the team, tools, tasks and photos (as the foreman screen shows it);
 * its tiles raise the dialog flags they name. A refresh shows a progress line, a failed load its message.
 */
@Composable
fun ForemanDashboardBody(
    innerPadding: PaddingValues,
    navigator: NavController,
    viewModel: ForemanViewModel,
    issueCreatedMsg: String,
    sectionIndex: Int,
    selectedTab: Int,
    sections: List<String>,
    gridCells: Int,
    chevronRotation: Int,
    sectionPadding: Int,
    selectedTabState: MutableState<Int>,
    creatingState: State<Boolean>,
    selectedFilterState: State<String>,
    showSupportState: MutableState<Boolean>,
    showToolIssueState: MutableState<Boolean>,
    tasksState: State<TasksUiState>,
    refreshingState: State<Boolean>,
    errorState: State<String?>,
    showCreateTaskState: MutableState<Boolean>,
    showStatusDialogState: MutableState<Boolean>,
    showMessageDialogState: MutableState<Boolean>,
) {
    val team by viewModel.team.collectAsState()
    val tools by viewModel.tools.collectAsState()
    val tasks by viewModel.tasks.collectAsState()
    val photos by viewModel.photos.collectAsState()
    Column(Modifier.fillMaxSize().padding(innerPadding)) {
        if (refreshingState.value) LinearProgressIndicator(Modifier.padding(horizontal = 14.dp))
        errorState.value?.let { Text(it, color = StatusStyles.TEXT_SECONDARY, modifier = Modifier.padding(14.dp)) }
        Box(Modifier.weight(1f)) {
            ForemanScreenContent(
                members = team,
                itemCount = team.count { it.shiftStatus == "working" },
                doneCount = team.count { it.shiftStatus == "idle" },
                idleMembers = team.filter { it.shiftStatus == "idle" },
                tools = tools,
                activeCount = tools.count { it.status == "issued" },
                tasks = tasks,
                closedTaskCount = tasks.count { it.status == "done" },
                pendingPhotoCount = photos.count { it.status in listOf("uploaded", "pending") },
                navController = navigator,
                viewModel = viewModel,
                onOpenChat = { navigator.navigate("installer_invite") },
                onOpenTasks = { showMessageDialogState.value = true },
                onOpenPhotos = { showStatusDialogState.value = true },
                onStartShift = { showCreateTaskState.value = true },
                onOpenTools = { showToolIssueState.value = true },
            )
        }
    }
}
