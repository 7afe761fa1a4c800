package app.navigation3

import ui.roleselect.RoleSelectScreen
import app.terms.ui.TermsScreen
import app.auth.otp.OtpScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
//PENDING import androidx.compose.runtime.internal.composableLambda
//PENDING import app.installer.home.InstallerShellState
//PENDING import app.installer.home.ShellNavigation
//PENDING import app.navigation.ScreenContent
//PENDING import app.photo.DetailScreensKt
//PENDING import app.terms.ui.TermsScreenKt
//PENDING import app.tools.ui.AddIcons
//PENDING import app.tools.ui.ComposeSpacerKt
//PENDING import app.tools.ui.WalletScreen
import app.ui.lists2.TicketDetailScreen
import app.chat.ui.InstallerChatScreen
import app.ui.lists2.SupportScreen
import app.ui.lists2.CreateTicketScreen
//PENDING import app.ui2.UiHelpersKt
import app.wallet.ui.CabinetScreen
import app.wallet.ui.WalletActsScreen
import app.wallet.ui.WalletDetailsScreen
import app.wallet.ui.WalletHistoryScreen
import app.wallet.ui.WalletInfoScreen
import app.wallet.ui.WalletOverviewScreen
import app.wallet.ui.WalletSettingsScreen
//PENDING import app.wallet.ui.ApiResponse
import app.chat.ui.TicketChatScreen
import app.chat.ui.CuratorChatsScreen
//PENDING import app.installer.home.CardContent
import app.curator.ui.CuratorPhotosScreen
//PENDING import app.measurement.Icons
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
//PENDING import ui.roleselect.RoleSelectScreenKt
//PENDING import kotlin.jvm.functions.Function4

/** Содержимое экрана для маршрута графа по его индексу. */
internal class RouteContent(
    private val navController: NavHostController,
    private val routeIndex: Int,
) {
    /**
     * The route index is fixed at construction, so one instance always draws the same screen for
     * any back stack entry it is given.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Any index outside 0..20, negative ones included, falls through to the role selection
        // screen rather than failing.
        when (routeIndex) {
            // A missing arguments bundle or a missing key yields an empty string, so the screen
            // gets "" and never null.
            0 -> CabinetScreen(navController, backStackEntry.arguments?.getString("cabinetId") ?: "")
            1 -> WalletActsScreen(navController)
            2 -> WalletOverviewScreen(navController)
            3 -> OtpScreen(navController, backStackEntry.arguments?.getString("phone") ?: "")
            4 -> WalletDetailsScreen(navController)
            5 -> WalletHistoryScreen(navController)
            6 -> WalletSettingsScreen(navController)
            7 -> WalletInfoScreen(navController)
            8 -> SupportScreen(navController)
            9 -> InstallerChatScreen(navController)
            10 -> CuratorChatsScreen(navController)
            // ticketId falls back to "", but userPhone is passed through as is and may be null.
//PENDING             11 -> TicketChatScreen(
//PENDING                 navController, backStackEntry.arguments?.getString("ticketId") ?: "",
//PENDING                 backStackEntry.arguments?.getString("userPhone"), null, composer, 8, 8,
//PENDING             )
            12 -> TermsScreen(navController)
//PENDING             13 -> Icons.Content(navController, null, composer, 8, 2)
//PENDING             14 -> TicketDetailScreenKt.TicketDetailScreen(
//PENDING                 navController, backStackEntry.arguments?.getString("ticketId") ?: "",
//PENDING                 null, composer, 8, 4,
//PENDING             )
            11 -> TicketChatScreen(
                navController, backStackEntry.arguments?.getString("ticketId") ?: "",
                backStackEntry.arguments?.getString("userPhone"),
            )
//PENDING             12 -> TermsScreenKt.TermsScreen(navController, null, composer, 8, 2)
            13 -> CreateTicketScreen(navController)
            14 -> TicketDetailScreen(
                navController, backStackEntry.arguments?.getString("ticketId") ?: "",
            )
//PENDING             15 -> CardContent.Content(navController, null, composer, 8, 2)
            15 -> app.installer.home.ShiftHistoryScreen(navController)
            16 -> CuratorPhotosScreen(navController)
//PENDING             17 -> PreviewFunctions.Content(navController, null, composer, 8, 2)
            17 -> app.foreman.photos.ForemanPhotosScreen(navController)
            // The shell is opened in the PHOTOS state. Its inner content is another dispatcher
            // with index 17, so the shell wraps the screen of route 17. The lambda key must stay
            // the same across recompositions to keep that group's state.
//PENDING             18 -> ShellNavigation.ShellScreen(
//PENDING                 InstallerShellState.PHOTOS, navController, null,
//PENDING                 composableLambda(composer, 1549129025, true, ScreenContent(navController, 17)),
//PENDING                 composer, 3142, 4,
//PENDING             )
            18 -> app.installer.home.ShellScreen(app.installer.home.InstallerShellState.PHOTOS, navController) { app.navigation.ScreenContent(navController, 17)() }
            19 -> app.photo.renderPhotoDetail(navController, backStackEntry.arguments?.getString("photoId") ?: "")
//PENDING             20 -> UiHelpersKt.DebugSettingsScreen(navController, null, composer, 8, 2)
//PENDING             19 -> DetailScreensKt.renderPhotoDetail(
//PENDING                 navController, backStackEntry.arguments?.getString("photoId") ?: "",
//PENDING                 null, composer, 8, 4,
//PENDING             )
            20 -> app.ui2.DebugSettingsScreen(navController)
            else -> RoleSelectScreen(navController)
        }
    }
}
