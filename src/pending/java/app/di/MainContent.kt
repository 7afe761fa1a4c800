/*
 * Builds the main screen, with a top bar over the navigation host, and adds dialogs over it. The
 * route, the role-switcher flag and a gate string are collected as state from the activity and its
 * preferences manager. Effects keyed on the route and flag values rerun ConversationUiState and
 * LoadingStatus whenever those values change. A role-switcher dialog appears when several roles
 * exist and none is chosen. Once the gate string is non-null, the update gate is composed and may
 * be followed by a one-time notification permission prompt.
 */
package app.di

import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.cyrafen.ui.UiActionLambda
import app.components.RoleSwitcherDialog
import app.components.TopBar
import app.dialogs.PermissionDismissContent
import app.navigation3.AppNavHost
import app.permission.PermissionConfirmContent
import app.shift.ShiftAction
import app.update.UpdateGate
import com.talvitor.work.MainActivity
import com.talvitor.work.presentation.components.BrandRoleSwitcherViewModel
import com.talvitor.work.presentation.screens.update_gate.UpdateGateViewModel
import kotlinx.coroutines.flow.asStateFlow

// Navigation host, role switcher and the notification permission prompt
@Composable
internal fun MainContent(context: MainActivity, route: String) {
    val navController = rememberNavController()
    val routeState = context.routeState.asStateFlow().collectAsState()
    val roleSwitcherState = context.getPrefsManager().booleanFlow.collectAsState()
    // The update gate and the permission prompt below compose only while this value is non-null.
    val gateValue = context.getPrefsManager().stringFlow().collectAsState()
    // Restarted whenever the flag changes
    LaunchedEffect(roleSwitcherState.value, ConversationUiState(context, navController, roleSwitcherState))
    // Restarted whenever the route changes
    LaunchedEffect(routeState.value, LoadingStatus(navController, context, routeState, roleSwitcherState))
    Box(modifier = z0.c_2.A(Modifier.fillMaxSize())) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar()
            Box(modifier = B.E_2.a(Modifier)) {
                // The graph starts at the route passed in by the activity; later route values are
                // handled by the effect keyed on routeState.
                AppNavHost.setupNavHost(
                    navController = navController,
                    startDestination = route
                )
            }
        }
    }
    val roleViewModel = hiltViewModel<BrandRoleSwitcherViewModel>()
    val roleRole by roleViewModel.state.collectAsState()
    val itemCount = roleRole.availableRoles.size
    // Keyed on the role count, so the initial visibility is recomputed when the role list changes
    // size, e.g. from 0 to 2 roles with no current role it becomes true; a value written to it
    // later lasts until the count changes again.
    val showRoleSwitcher = remember(itemCount) {
        mutableStateOf(roleRole.availableRoles.size > 1 && roleRole.currentRole == null)
    }
    // The role list must still hold more than one entry in this composition, not just the flag
    // being set.
    if (showRoleSwitcher.value && roleRole.availableRoles.size > 1) {
        val onRoleSelected = UiActionLambda(15, roleViewModel, showRoleSwitcher)
        // Remembered per state object, so the dismiss handler survives recomposition, while
        // onRoleSelected is built anew each time.
        val onDismiss = remember(showRoleSwitcher) { ShiftAction(showRoleSwitcher, 15) }
        RoleSwitcherDialog(
            availableRoles = roleRole.availableRoles,
            currentRole = roleRole.currentRole,
            onRoleSelected = onRoleSelected,
            onDismiss = onDismiss
        )
    }
    if (gateValue.value != null) {
        val updateViewModel = hiltViewModel<UpdateGateViewModel>()
        val value = gateValue.value
        // Restarted whenever the value changes
        LaunchedEffect(value, FactsLoaded(updateViewModel))
        UpdateGate(updateViewModel)
        val updateState by updateViewModel.state.collectAsState()
        // Read once when this branch first composes; MarkExplainedAction writes the preference and
        // the state together, so the prompt closes at once and stays closed on the next launch.
        val prefs = remember { context.getSharedPreferences("notification_permission", Context.MODE_PRIVATE) }
        val explained = remember { mutableStateOf(prefs.getBoolean("explained", false)) }
        // The prompt waits until no update is available or required, and only runs on Android 13
        // or newer, where notification permission is granted at runtime.
        if (!explained.value && !updateState.isUpdateAvailable && !updateState.isUpdateRequired &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasNotificationPermission = NotificationManagerCompat.from(context).areNotificationsEnabled()

            // When notifications are already enabled, no dialog is shown and the explained flag
            // stays false.
            if (!hasNotificationPermission) {
                AlertDialog(
                    onDismissRequest = MarkExplainedAction(prefs, explained),
                    confirmButton = { PermissionConfirmContent(context, prefs, explained, 4)(currentComposer, 0) },
                    dismissButton = { PermissionDismissContent(9, prefs, explained)(currentComposer, 0) },
                    title = NotificationDialogContent.title,
                    text = NotificationDialogContent.text
                )
            }
        }
    }
}
