/*
 * Lays out the foreman screen as a scaffold with a top bar, a bottom tab bar and a dashboard body.
 * It passes the caller's state holders straight through without reading or changing any of them
 * itself. The top bar receives the navigator, the selected-tab holder, the scope, the drawer state
 * and the view model. The bottom bar gets the current tab both as a plain value and as a mutable
 * holder, and every other argument goes to the body.
 */
package app.foreman.ui

import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ForemanScreenContent2(
    navigator: NavController,
    selectedTabState: MutableState<Int>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    viewModel: ForemanViewModel,
    selectedTab: Int,
    issueCreatedMsg: String,
    sectionIndex: Int,
    sections: List<String>,
    gridCells: Int,
    chevronRotation: Int,
    sectionPadding: Int,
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
    // The scaffold's inner padding is handed to the body as its first argument so the dashboard
    // content can sit clear of the top and bottom bars.
    Scaffold(
        topBar = {
            ForemanTopBar(navigator, selectedTabState, scope, drawerState, viewModel)
        },
        bottomBar = {
            ForemanBottomBar(selectedTab, selectedTabState)
        },
        containerColor = ForemanBackground,
    ) { innerPadding ->
        ForemanDashboardBody(
            innerPadding,
            navigator,
            viewModel,
            issueCreatedMsg,
            sectionIndex,
            selectedTab,
            sections,
            gridCells,
            chevronRotation,
            sectionPadding,
            selectedTabState,
            creatingState,
            selectedFilterState,
            showSupportState,
            showToolIssueState,
            tasksState,
            refreshingState,
            errorState,
            showCreateTaskState,
            showStatusDialogState,
            showMessageDialogState,
        )
    }
}
