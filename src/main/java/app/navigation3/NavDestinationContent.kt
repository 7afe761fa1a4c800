/*
 * Renders the Compose screen for one navigation destination, chosen by a fixed index, and reads
 * that destination's arguments from the back stack entry's Bundle. Each NavDestinationContent
 * holds one routeIndex and is called with the entry's AnimatedContentScope and NavBackStackEntry
 * whenever that destination is shown. Every branch passes the shared NavHostController on so that
 * screens can navigate further. Arguments are read with getString or getInt, and a fallback is
 * supplied where a screen needs a non-null value.
 */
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
import app.reports.ScreenComposables
//PENDING import app.shift.ShiftScreen
import app.signup.SignUpScreen
import app.toolkit.ToolKitBatchScreen
import app.toolkit.ToolKitCreateScreen
import app.toolkit.ToolKitDetailScreen
import app.toolkit.ToolKitDispatchScreen
import app.toolkit.ToolKitListScreen
import app.tools.ui2.ToolTransferCreateScreen
import alerts.CuratorAlertsScreen
import app.tools.ui2.CuratorReturnsScreen
import app.tools.ui2.ToolReturnRequestScreen
import app.tools.ui2.ToolReturnPhotoScreen
import app.tools.ui2.ToolReturnAcceptScreen
//PENDING import app.tools.ui.ErrorScreen
import app.tools.ui2.ToolTransferDetailScreen
import app.tools.ui2.ToolTransferHubScreen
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
    /**
     * The operator invoke lets it be called as content(scope, entry), and it must run inside
     * composition because it calls composables.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The when has no else, so a routeIndex outside 0 to 29 shows nothing instead of failing.
        when (routeIndex) {
            0 -> {
                // The safe call gives null both when the entry has no arguments Bundle and when
                // the key is absent.
                val userId: String? = entry.arguments?.let { it.getString("userId") }
                // Without a userId this destination draws nothing, while name may stay null and is
                // passed through unchanged.
                if (userId != null) {
                    val name: String? = entry.arguments?.let { it.getString("name") }
                    CyraFenShiftsScreen(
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
                // A missing type falls back to "privacy", so PolicyScreen always receives a
                // String.
                val legalType: String = entry.arguments?.let { it.getString("type") } ?: "privacy"
                PolicyScreen(navController, legalType)
            }
            4 -> {
                LoginScreen(navController)
            }
            5 -> {
                val siteObjectId: String? = entry.arguments?.let { it.getString("siteObjectId") }
                val batchId: String? = entry.arguments?.let { it.getString("batchId") }
                ToolTransferCreateScreen(navController, siteObjectId, batchId)
            }
            6 -> {
                // Index 6 opens the hub fixed on "incoming", while index 7 reads the tab argument
                // and falls back to the same "incoming", which also matches the default in
                // NavArgumentInit.ARG_1.
                ToolTransferHubScreen(
                    navController,
                    "incoming",
                )
            }
            7 -> {
                val batchType: String = entry.arguments?.let { it.getString("tab") } ?: "incoming"
                ToolTransferHubScreen(navController, batchType)
            }
            8 -> {
                // A missing transferId becomes an empty string, and indexes 15, 16, 18 and 19 use
                // the same fallback.
                val transferId: String = entry.arguments?.let { it.getString("transferId") } ?: ""
                ToolTransferDetailScreen(navController, transferId)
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
                ToolReturnRequestScreen(navController, transferId)
            }
            16 -> {
                val transferId: String = entry.arguments?.let { it.getString("transferId") } ?: ""
                // Indexes 16 and 18 share ToolReturnPhotoScreen and differ only in this Boolean,
                // which is false here and true at 18.
                ToolReturnPhotoScreen(navController, transferId, false)
            }
            17 -> {
                SignUpScreen(navController)
            }
            18 -> {
                val transferId: String = entry.arguments?.let { it.getString("transferId") } ?: ""
                ToolReturnPhotoScreen(navController, transferId, true)
            }
            19 -> {
                val transferId: String = entry.arguments?.let { it.getString("transferId") } ?: ""
                ToolReturnAcceptScreen(navController, transferId)
            }
            20 -> {
                CuratorReturnsScreen(navController)
            }
            21 -> {
                CuratorAlertsScreen(navController)
            }
            22 -> {
                CameraScreen(navController)
            }
            23 -> {
                val shiftId: String? = entry.arguments?.let { it.getString("shiftId") }
                // Bundle.getInt returns 0 when the key is absent, so slotIndex is null only when
                // the entry has no arguments at all; a Bundle without slotIndex gives the camera
                // orderNumber = 0.
                val slotIndex: Int? = entry.arguments?.let { it.getInt("slotIndex") }
                // Index 22 opens the same CameraScreen without these values, and here shiftId goes
                // to orderId and slotIndex to orderNumber.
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
            24 -> {
                // The profile inside the installer shell; its content is ScreenContent 16, the profile screen.
                app.installer.home.ShellScreen(app.installer.home.InstallerShellState.PROFILE, navController) {
                    // ScreenContent(navController, 16) returns something callable, and the
                    // trailing () invokes it inside the shell's content lambda so that it is
                    // composed there.
                    app.navigation.ScreenContent(navController, 16)()
                }
            }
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
