/*
 * Wraps installer screens in a shell and maps bottom-bar tabs to navigation routes. ShellScreen
 * reads isInstaller from the view model. Other users get content alone, while installers get
 * content above a CategoryPicker whose tab callback calls navigateToTab.
 */
package app.installer.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.installer.InstallerShellViewModel

/**
 * Hosts an installer screen as [content]. Installer users additionally get a bottom
 * navigation bar below it; everyone else sees only [content].
 */
@Composable
fun ShellScreen(
    current: InstallerShellState,
    navController: NavController,
    model: InstallerShellViewModel = hiltViewModel(),
    content: @Composable () -> Unit,
) {
    // collectAsState recomposes when the flag changes, so the screen can switch between the bare
    // and shell layouts.
    val isInstaller by model.isInstaller.collectAsState()
    if (!isInstaller) {
        content()
        return
    }
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives content all height left after the picker, which keeps the bar at the
        // bottom.
        Box(Modifier.weight(1f)) { content() }
        CategoryPicker(current, { tab -> navController.navigateToTab(tab) })
    }
}

fun NavController.navigateToTab(tab: InstallerShellState) {
    // This is a when expression without else, so a new InstallerShellState value fails to compile
    // until it is given a route here.
    val route = when (tab) {
        InstallerShellState.SHIFT -> "main"
        InstallerShellState.PHOTOS -> "photo_gallery"
        InstallerShellState.TASKS -> "installer_tasks"
        InstallerShellState.CHAT -> "messenger/hub"
        InstallerShellState.PROFILE -> "profile"
    }
    // launchSingleTop stops a second copy of the route stacking when it is already on top, and
    // restoreState brings back any state saved for it.
    navigate(route) {
        launchSingleTop = true
        restoreState = true
    }
}
