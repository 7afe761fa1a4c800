/*
 * Builds the curator screen: a full-size Box holding a Scaffold with top bar, bottom bar, snackbar
 * host and tab content, with the overlay host drawn on top. All menu, dialog and tab flags are
 * MutableState objects owned by the caller and passed through unchanged. The bottom bar and the
 * tab content therefore read and write the same selectedTab, showMenu and showLogoutDialog. A tab
 * picked in the bar switches the content, and a dialog opened in one part is seen by the other.
 */
package app.curator.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.talvitor.work.presentation.screens.curator.CuratorViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun CuratorScreenContent(
    overlayState: OverlayState,
    model: CuratorViewModel,
    navController: NavHostController,
    showBottomBar: Boolean,
    showMenu: MutableState<Boolean>,
    showLogoutDialog: MutableState<Boolean>,
    selectedTab: MutableIntState,
    scope: CoroutineScope,
    drawerState: DrawerState,
    snackbarHostState: SnackbarHostState,
    showForemanDialog: MutableState<Boolean>,
    showPhotoDialog: MutableState<Boolean>,
    showRejectDialog: MutableState<Boolean>,
    showInstallerDialog: MutableState<Boolean>,
    showToolDialog: MutableState<Boolean>,
    showSiteDialog: MutableState<Boolean>,
    showFilterDialog: MutableState<Boolean>,
) {
    // The Box lets children stack, so whatever comes after the Scaffold is drawn over it.
    Box(modifier = Modifier.fillMaxSize()) {
        // The Scaffold measures its bars and gives the content lambda a padding value, which
        // CuratorTabContent gets so its content is not hidden under the bars.
        Scaffold(
            topBar = { CuratorTopBar(model, navController) },
            bottomBar = {
                CuratorBottomBar(
                    showBottomBar,
                    model,
                    showMenu,
                    showLogoutDialog,
                    selectedTab,
                    scope,
                    drawerState,
                    navController,
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding ->
            CuratorTabContent(
                padding,
                showForemanDialog,
                model,
                navController,
                showPhotoDialog,
                showRejectDialog,
                selectedTab,
                showInstallerDialog,
                showToolDialog,
                showSiteDialog,
                showFilterDialog,
                showMenu,
                showLogoutDialog,
            )
        }
        // Placed after the Scaffold so overlays cover the bars and the snackbar area as well.
        OverlayHost(overlayState)
    }
}
