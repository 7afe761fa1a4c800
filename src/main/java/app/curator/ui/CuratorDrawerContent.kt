/*
 * Builds the drawer menu for the curator screen by reading the user name and initials from the
 * view model and the count from countState, then creating callbacks over the passed state holders
 * and handing all of them to CuratorMenuContent. Reading countState.value here makes this function
 * recompose when the count changes.
 */
package app.curator.ui

import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.cabinet.AppNavGraph
import coordinator.FilterStateSetter
import coordinator.StateSetterLambda
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.talvitor.work.presentation.screens.curator.CuratorViewModel

@Composable
internal fun CuratorDrawerContent(
    viewModel: CuratorViewModel,
    expanded: Boolean,
    countState: MutableState<Int>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    clickHandler: MutableIntState,
    filterState: MutableState<String?>,
    sortState: MutableState<String?>,
    navigator: NavController,
    context: Context,
    photoCountState: MutableState<Int>,
    queueState: MutableState<Int>,
    errorState: MutableState<String?>,
) {
    val userName = viewModel.userName
    val value = countState.value
    // DrawerState.close() suspends, so the click callback launches it in the caller's scope
    // instead of calling it directly.
    val clear: () -> Unit = { scope.launch { drawerState.close() } }
    // The remembered lambda keeps the same instance across recompositions and writes the chosen
    // index into clickHandler.
    val backHandler = remember { { index: Int -> clickHandler.intValue = index } }
    // Both setters are remembered, so they keep the state objects passed at first composition even
    // if later calls pass different ones.
    val setError = remember { FilterStateSetter(filterState, 1) }
    val setSuccess = remember { StateSetterLambda(sortState, 14) }
    val openPath = AppNavGraph(navigator, 20)
    // The queue and ticket actions are rebuilt on each recomposition and differ only in the final
    // argument, 0 or 1.
    val openQueue = AppComponentImpl(context, photoCountState, queueState, errorState, 0)
    val openTicket = AppComponentImpl(context, photoCountState, queueState, errorState, 1)
    CuratorMenuContent(userName, value, viewModel.initials, expanded, clear, backHandler, setError, setSuccess, openPath, openQueue, openTicket)
}
