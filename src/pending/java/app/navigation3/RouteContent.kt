package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.installer.home.InstallerShellState
import app.installer.home.ShellNavigation
import app.navigation.ScreenContent
import app.photo.DetailScreensKt
import app.terms.ui.TermsScreenKt
import app.tools.ui.AddIcons
import app.tools.ui.ComposeSpacerKt
import app.tools.ui.WalletScreen
import app.ui.lists2.TicketDetailScreenKt
import app.ui2.UiHelpersKt
import app.wallet.ui.WalletScreensKt
import app.wallet.ui.ApiResponse
import app.wallet.ui.TicketChatScreen
import app.installer.home.CardContent
import app.curator.photos.AppComponentImpl
import app.measurement.Icons
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ui.roleselect.RoleSelectScreenKt
import kotlin.jvm.functions.Function4

/** Содержимое экрана для маршрута графа по его индексу. */
internal class RouteContent(
    private val navController: NavHostController,
    private val routeIndex: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * The route index is fixed at construction, so one instance always draws the same screen for
     * any back stack entry it is given.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Any index outside 0..20, negative ones included, falls through to the role selection
        // screen rather than failing.
        when (routeIndex) {
            // A missing arguments bundle or a missing key yields an empty string, so the screen
            // gets "" and never null.
            0 -> WalletScreensKt.CabinetScreen(64, composer, navController, backStackEntry.arguments?.getString("cabinetId") ?: "")
            1 -> WalletScreen(navController, composer, 8)
            2 -> WalletScreensKt.WalletOverviewScreen(navController, composer, 8)
            3 -> AddIcons.PhoneScreen(navController, backStackEntry.arguments?.getString("phone") ?: "", null, composer, 8, 4)
            4 -> WalletScreensKt.WalletDetailsScreen(navController, composer, 8)
            5 -> WalletScreensKt.WalletHistoryScreen(navController, composer, 8)
            6 -> WalletScreensKt.WalletSettingsScreen(navController, composer, 8)
            7 -> WalletScreensKt.WalletInfoScreen(navController, composer, 8)
            8 -> ShiftScreen.Content(navController, null, composer, 8, 2)
            9 -> ApiResponse.Content(navController, null, null, composer, 8, 6)
            10 -> ComposeSpacerKt.Content(navController, null, composer, 8, 2)
            // ticketId falls back to "", but userPhone is passed through as is and may be null.
            11 -> TicketChatScreen(
                navController, backStackEntry.arguments?.getString("ticketId") ?: "",
                backStackEntry.arguments?.getString("userPhone"), null, composer, 8, 8,
            )
            12 -> TermsScreenKt.TermsScreen(navController, null, composer, 8, 2)
            13 -> Icons.Content(navController, null, composer, 8, 2)
            14 -> TicketDetailScreenKt.TicketDetailScreen(
                navController, backStackEntry.arguments?.getString("ticketId") ?: "",
                null, composer, 8, 4,
            )
            15 -> CardContent.Content(navController, null, composer, 8, 2)
            16 -> AppComponentImpl.Content(navController, false, null, composer, 8, 6)
            17 -> PreviewFunctions.Content(navController, null, composer, 8, 2)
            // The shell is opened in the PHOTOS state. Its inner content is another dispatcher
            // with index 17, so the shell wraps the screen of route 17. The lambda key must stay
            // the same across recompositions to keep that group's state.
            18 -> ShellNavigation.ShellScreen(
                InstallerShellState.PHOTOS, navController, null,
                composableLambda(composer, 1549129025, true, ScreenContent(navController, 17)),
                composer, 3142, 4,
            )
            19 -> DetailScreensKt.renderPhotoDetail(
                navController, backStackEntry.arguments?.getString("photoId") ?: "",
                null, composer, 8, 4,
            )
            20 -> UiHelpersKt.DebugSettingsScreen(navController, null, composer, 8, 2)
            else -> RoleSelectScreenKt.RoleSelectScreen(navController, null, composer, 8, 2)
        }
    }
}
