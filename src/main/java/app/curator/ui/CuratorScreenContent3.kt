/*
 * Places the curator drawer content inside a Material 3 modal drawer sheet. Every parameter goes
 * through by name unchanged, so this function adds only the sheet surface around the menu.
 */
package app.curator.ui

import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import com.talvitor.work.presentation.screens.curator.CuratorViewModel

@Composable
fun CuratorScreenContent3(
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
    // ModalDrawerSheet gives the sheet its shape, colour and width. Its content is laid out in a
    // column.
    ModalDrawerSheet {

        // The drawer state and coroutine scope are passed down so the menu can close the drawer
        // itself after an item is chosen.
        CuratorDrawerContent(
            viewModel = viewModel,
            expanded = expanded,
            countState = countState,
            scope = scope,
            drawerState = drawerState,
            clickHandler = clickHandler,
            filterState = filterState,
            sortState = sortState,
            navigator = navigator,
            context = context,
            photoCountState = photoCountState,
            queueState = queueState,
            errorState = errorState
        )

    }
}
