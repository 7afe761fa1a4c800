package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.accounts.LoginScreen
import app.camera.CameraScreen
import app.curator.ui.CuratorPhotoQueueScreen
import app.info.MainScreen
//PENDING import app.installer.home.InstallerShellState
//PENDING import app.installer.home.ShellNavigation
import app.navigation.AppNavigator
//PENDING import app.navigation.ScreenContent
import app.notifications.NotificationsScreen
//PENDING import app.reports.ScreenComposables
//PENDING import app.shift.ShiftScreen
import app.signup.SignUpScreen
//PENDING import app.toolkit.ToolKitBatchScreen
//PENDING import app.toolkit.ToolKitCreateScreen
//PENDING import app.toolkit.ToolKitDetailScreen
//PENDING import app.toolkit.ToolKitDispatchScreen
//PENDING import app.toolkit.ToolKitListScreen
//PENDING import app.tools.ui.BatchDetailScreen
import alerts.CuratorAlertsScreen
//PENDING import app.tools.ui.ComposeSpacerKt.TransferListScreen
//PENDING import app.tools.ui.ComposeSpacerKt.TransferOverviewScreen
//PENDING import app.tools.ui.ComposeSpacerKt.TransferItemsScreen
//PENDING import app.tools.ui.ComposeSpacerKt.TransferReceiveScreen
//PENDING import app.tools.ui.ComposeSpacerKt.TransferSendScreen
//PENDING import app.tools.ui.ErrorScreen
//PENDING import app.tools.ui.TransferDetailScreen
//PENDING import app.tools.ui2.IncomingTabScreen
import app.cyrafen.ui.CyraFenShiftsScreen
import app.util.PolicyScreen
import app.wallet.ui.WalletScreen
import app.wallet.ui.WithdrawScreen
import androidx.navigation.NavHostController

// Shows the screen of the destination picked by routeIndex, reading its arguments from the back stack entry.
internal class NavDestinationContent(
    private val navController: NavHostController,
    private val routeIndex: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Picks one screen per routeIndex from 0 to 28; any other index falls through to the error
        // screen. Arguments are read again from the entry's bundle on every recomposition.
        when (routeIndex) {
            0 -> {
                val userId: String? = entry.arguments?.let { it.getString("userId") }
                // Without a userId nothing is drawn for this destination, while the name may still
                // be null.
                if (userId != null) {
                    val name: String? = entry.arguments?.let { it.getString("name") }
                    CyraFenShiftsScreen(
                        navController,
                        userId,
                        name,
                    )
                }
            }
//PENDING             1 -> {
//PENDING                 ScreenComposables.ReportsScreen(navController)
//PENDING             }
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
//PENDING             5 -> {
//PENDING                 // Both ids are passed on as read, so the batch screen must accept either one being
//PENDING                 // null.
//PENDING                 val siteObjectId: String? = entry.arguments?.let { it.getString("siteObjectId") }
//PENDING                 val batchId: String? = entry.arguments?.let { it.getString("batchId") }
//PENDING                 BatchDetailScreen.Content(navController, siteObjectId, batchId)
//PENDING             }
            // Same screen as destination 7, but always on the incoming tab whatever the arguments
            // hold.
//PENDING             6 -> {
//PENDING                 IncomingTabScreen.Content(
//PENDING                     navController,
//PENDING                     "incoming",
//PENDING                 )
//PENDING             }
//PENDING             7 -> {
//PENDING                 // A missing tab argument falls back to incoming, matching destination 6.
//PENDING                 val batchType: String = entry.arguments?.let { it.getString("tab") } ?: "incoming"
//PENDING                 IncomingTabScreen.Content(navController, batchType)
//PENDING             }
//PENDING             8 -> {
//PENDING                 // A missing transferId becomes an empty string rather than null. Destinations 15,
//PENDING                 // 16, 18 and 19 read it the same way, so those screens must handle an empty id.
//PENDING                 val transferId: String = entry.arguments?.let { it.getString("transferId") } ?: ""
//PENDING                 TransferDetailScreen.Content(navController, transferId)
//PENDING             }
//PENDING             9 -> {
//PENDING                 ToolKitListScreen(navController)
//PENDING             }
//PENDING             10 -> {
//PENDING                 ToolKitCreateScreen(navController)
//PENDING             }
            11 -> {
                AppNavigator.Content(navController)
            }
//PENDING             12 -> {
//PENDING                 ToolKitDetailScreen(navController)
//PENDING             }
//PENDING             13 -> {
//PENDING                 ToolKitDispatchScreen(navController)
//PENDING             }
//PENDING             14 -> {
//PENDING                 ToolKitBatchScreen(navController)
//PENDING             }
//PENDING             15 -> {
//PENDING                 val transferId: String = entry.arguments?.let { it.getString("transferId") } ?: ""
//PENDING                 TransferOverviewScreen(navController, transferId)
//PENDING             }
//PENDING             16 -> {
//PENDING                 val transferId: String = entry.arguments?.let { it.getString("transferId") } ?: ""
//PENDING                 TransferItemsScreen(navController, transferId)
//PENDING             }
            17 -> {
                SignUpScreen(navController)
            }
//PENDING             18 -> {
//PENDING                 val transferId: String = entry.arguments?.let { it.getString("transferId") } ?: ""
//PENDING                 TransferReceiveScreen(navController, transferId)
//PENDING             }
//PENDING             19 -> {
//PENDING                 val transferId: String = entry.arguments?.let { it.getString("transferId") } ?: ""
//PENDING                 TransferSendScreen(navController, transferId)
//PENDING             }
//PENDING             20 -> {
//PENDING                 TransferListScreen(navController)
//PENDING             }
            21 -> {
                CuratorAlertsScreen(navController)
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
                    navController,
                    orderId = shiftId,
                    orderNumber = slotIndex,
                )
            }
//PENDING             24 -> {
//PENDING                 // The profile shell draws the content built here inside the installer shell.
//PENDING                 val content: @Composable () -> Unit = ScreenContent(navController, 16)
//PENDING                 ShellNavigation.ShellScreen(
//PENDING                     shellState = InstallerShellState.PROFILE,
//PENDING                     navController = navController,
//PENDING                     content = content,
//PENDING                 )
//PENDING             }
            25 -> {
                app.navigation2.EditProfileScreen(navController)
            }
            26 -> {
                NotificationsScreen.Content(navController)
            }
            27 -> {
                CuratorPhotoQueueScreen(navController)
            }
            28 -> {
                WalletScreen(navController)
            }
            29 -> {
                WithdrawScreen(navController)
            }
//PENDING             else -> {
//PENDING                 ErrorScreen.Content(navController)
//PENDING             }
        }
    }
}
