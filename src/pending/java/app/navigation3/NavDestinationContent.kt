package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.accounts.LoginScreen
import app.camera.CameraScreen
import app.curator.ui.CuratorPhotoQueueScreen
import app.info.MainScreen
import app.installer.home.InstallerShellState
import app.installer.home.ShellNavigation
import app.navigation.AppNavigator
import app.navigation.ScreenContent
import app.notifications.NotificationsScreen
import app.reports.ScreenComposables
import app.shift.ShiftScreen
import app.signup.SignUpScreen
import app.toolkit.ToolKitBatchScreen
import app.toolkit.ToolKitCreateScreen
import app.toolkit.ToolKitDetailScreen
import app.toolkit.ToolKitDispatchScreen
import app.toolkit.ToolKitListScreen
import app.tools.ui.BatchDetailScreen
import app.tools.ui.ComposeHelpers
import app.tools.ui.ComposeSpacerKt.TransferListScreen
import app.tools.ui.ComposeSpacerKt.TransferOverviewScreen
import app.tools.ui.ComposeSpacerKt.TransferItemsScreen
import app.tools.ui.ComposeSpacerKt.TransferReceiveScreen
import app.tools.ui.ComposeSpacerKt.TransferSendScreen
import app.tools.ui.ErrorScreen
import app.tools.ui.TransferDetailScreen
import app.tools.ui2.IncomingTabScreen
import app.util.ClipModifier
import app.util.ResultKt.PolicyScreen
import app.wallet.ui.NotificationScreen
import j2.y_2

// Shows the screen of the destination picked by routeIndex, reading its arguments from the back stack entry.
internal class NavDestinationContent(
    private val navController: y_2,
    private val routeIndex: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Picks one screen per routeIndex from 0 to 28; any other index falls through to the error
        // screen. Arguments are read again from the entry's bundle on every recomposition.
        when (routeIndex) {
            0 -> {
                val userId: String? = entry.arguments?.let { it.getString("userId") }
                // Without a userId nothing is drawn for this destination, while the name may still
                // be null.
                if (userId != null) {
                    val name: String? = entry.arguments?.let { it.getString("name") }
                    ClipModifier.UserScreen(
                        navController,
                        userId,
                        name,
                    )
                }
            }
            1 -> {
                ScreenComposables.ReportsScreen(navController)
            }
            2 -> {
                MainScreen.Content(navController)
            }
            3 -> {
                // A missing type argument opens the privacy policy.
                val legalType: String = entry.arguments?.let { it.getString("type") } ?: "privacy"
                PolicyScreen(navController, legalType)
            }
            4 -> {
                LoginScreen(navController)
            }
            5 -> {
                // Both ids are passed on as read, so the batch screen must accept either one being
                // null.
                val siteObjectId: String? = entry.arguments?.let { it.getString("siteObjectId") }
                val batchId: String? = entry.arguments?.let { it.getString("batchId") }
                BatchDetailScreen.Content(navController, siteObjectId, batchId)
            }
            // Same screen as destination 7, but always on the incoming tab whatever the arguments
            // hold.
            6 -> {
                IncomingTabScreen.Content(
                    navController,
                    "incoming",
                )
            }
            7 -> {
                // A missing tab argument falls back to incoming, matching destination 6.
                val batchType: String = entry.arguments?.let { it.getString("tab") } ?: "incoming"
                IncomingTabScreen.Content(navController, batchType)
            }
            8 -> {
                // A missing transferId becomes an empty string rather than null. Destinations 15,
                // 16, 18 and 19 read it the same way, so those screens must handle an empty id.
                val transferId: String = entry.arguments?.let { it.getString("transferId") } ?: ""
                TransferDetailScreen.Content(navController, transferId)
            }
            9 -> {
                ToolKitListScreen(navController)
            }
            10 -> {
                ToolKitCreateScreen(navController)
            }
            11 -> {
                AppNavigator.Content(navController)
            }
            12 -> {
                ToolKitDetailScreen(navController)
            }
            13 -> {
                ToolKitDispatchScreen(navController)
            }
            14 -> {
                ToolKitBatchScreen(navController)
            }
            15 -> {
                val transferId: String = entry.arguments?.let { it.getString("transferId") } ?: ""
                TransferOverviewScreen(navController, transferId)
            }
            16 -> {
                val transferId: String = entry.arguments?.let { it.getString("transferId") } ?: ""
                TransferItemsScreen(navController, transferId)
            }
            17 -> {
                SignUpScreen(navController)
            }
            18 -> {
                val transferId: String = entry.arguments?.let { it.getString("transferId") } ?: ""
                TransferReceiveScreen(navController, transferId)
            }
            19 -> {
                val transferId: String = entry.arguments?.let { it.getString("transferId") } ?: ""
                TransferSendScreen(navController, transferId)
            }
            20 -> {
                TransferListScreen(navController)
            }
            21 -> {
                ComposeHelpers.CuratorAlertsScreen(navController)
            }
            22 -> {
                CameraScreen(navController)
            }
            23 -> {
                val shiftId: String? = entry.arguments?.let { it.getString("shiftId") }
                // Bundle.getInt returns 0 when the key is absent, so slotIndex is null only when
                // the entry has no arguments at all. A missing slot reads as slot 0.
                val slotIndex: Int? = entry.arguments?.let { it.getInt("slotIndex") }
                CameraScreen(
                    onNavigateToHome = navController,
                    shiftId = shiftId,
                    slotIndex = slotIndex,
                )
            }
            24 -> {
                // The profile shell draws the content built here inside the installer shell.
                val content: @Composable () -> Unit = ScreenContent(navController, 16)
                ShellNavigation.ShellScreen(
                    shellState = InstallerShellState.PROFILE,
                    navController = navController,
                    content = content,
                )
            }
            25 -> {
                ShiftScreen.Content(navController)
            }
            26 -> {
                NotificationsScreen.Content(navController)
            }
            27 -> {
                CuratorPhotoQueueScreen(navController)
            }
            28 -> {
                NotificationScreen.Content(navController)
            }
            else -> {
                ErrorScreen.Content(navController)
            }
        }
    }
}
