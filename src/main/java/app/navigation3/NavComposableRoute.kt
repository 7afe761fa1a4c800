package app.navigation3

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
//PENDING import app.action.ActionScreens
//PENDING import app.analytics.ui.CuratorInsightsScreen
import app.cabinet.AppNavGraph
//PENDING import app.compose.util.UiHelpers
//PENDING import app.core.ClipModifier
//PENDING import app.core.CoreScreen
import app.foreman.installerdetail.InstallerDetailScreen
//PENDING import app.installer.home.InstallerShellState
//PENDING import app.installer.home.ShellNavigation
import app.installer.requesttool.RequestToolScreen
import app.installer.ui.RedeemInviteScreen
import app.invite.InstallerInviteScreen
import app.instructions.InstructionsScreen
//PENDING import app.messenger.ui.MessengerComposables
//PENDING import app.messenger.ui.MessengerSettingsComponents
//PENDING import app.messenger.ui.SupportUiComponents
//PENDING import app.messenger.ui.ThreadScreen
//PENDING import app.navigation.NavigationAction
//PENDING import app.navigation.ScreenContent
import app.screens2.ShiftScreen
import app.support.ui.CuratorSupportScreen
//PENDING import app.tools.ui.ErrorScreen
import app.tools.ui.ToolIssueScreen
//PENDING import app.tools.ui.TransferDetailScreen
import app.tools.ui2.ToolsListScreen
import app.tools.ui2.CuratorToolsScreen
import app.ui.teammember.TeamMemberScreen
//PENDING import app.ui2.CuratorAnalyticsScreen
//PENDING import app.ui2.CuratorSearchScreen
//PENDING import app.ui2.SupportInboxScreen
//PENDING import app.userdetail.UserDetailScreen
//PENDING import app.util.AppUtils
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope

// Content of a navigation destination; kind selects which screen is shown for the back stack entry.
class NavComposableRoute(@JvmField val host: NavHostController, @JvmField val kind: Int) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry): Unit {
        // The kind is fixed per destination. Values 0 to 28 each pick one screen, and any other
        // value shows the shift screen.
        when (kind) {
            0 -> ToolsListScreen(host)
            1 -> ToolIssueScreen(host, null)
            // Unlike the other id lookups, a missing installerId is passed on as null, not an
            // empty string.
            2 -> ToolIssueScreen(host, backStackEntry.arguments?.getString("installerId"))
            // batchId stays nullable here, so the detail screen receives null when the argument is
            // absent.
//PENDING             3 -> TransferDetailScreen.Content(NavigationAction(host, 24), NavigationAction(host, 25), backStackEntry.getArguments()?.getString("batchId"), null, composer, 0, 8)
            4 -> {
                val arguments = backStackEntry.arguments
                // A missing bundle or shiftId becomes an empty string, so the screen always gets a
                // non-null id. The userId, foremanId, installerId and threadId lookups below use
                // the same default.
                val shiftId = arguments?.getString("shiftId") ?: ""
                app.presentation.actions.ShiftDetailScreen(shiftId, { host.popBackStack() }, AppNavGraph(host, 1))
            }
            5 -> {
                // Argument names must match the ones the destination declares, or getString
                // returns null and the empty default applies.
                val arguments = backStackEntry.arguments
                val userId = arguments?.getString("userId") ?: ""
                TeamMemberScreen(userId, NavigateAction(host, 27), AppNavGraph(host, 2), AppNavGraph(host, 3))
            }
            6 -> InstructionsScreen(host)
            7 -> CuratorToolsScreen(host)
            8 -> CuratorSupportScreen(host)
//PENDING             9 -> {
//PENDING                 val arguments = backStackEntry.getArguments()
//PENDING                 val userId = arguments?.getString("userId") ?: ""
//PENDING                 UserDetailScreen(host, userId, null, false, null, composer, 8, 28)
//PENDING             }
//PENDING             10 -> CuratorAnalyticsScreen(host, null, composer, 8, 2)
//PENDING             11 -> ActionScreens.Screen(host, null, composer, 8, 2)
//PENDING             12 -> CuratorInsightsScreen(host, null, composer, 8, 2)
//PENDING             13 -> ErrorScreen.Content(host, null, null, composer, 8, 6)
//PENDING             14 -> CuratorSearchScreen(host, null, composer, 8, 2)
            15 -> InstallerInviteScreen(host)
            16 -> RedeemInviteScreen(host)
            17 -> RequestToolScreen(host, backStackEntry.arguments?.getString("foremanId") ?: "")
            18 -> {
                val arguments = backStackEntry.arguments
                val installerId = arguments?.getString("installerId") ?: ""
                InstallerDetailScreen(host, installerId)
            }
//PENDING             19 -> {
//PENDING                 val arguments = backStackEntry.getArguments()
//PENDING                 arguments?.getString("threadId")
//PENDING                 MessengerComposables.drawConversationScreen(NavigationAction(host, 28), AppNavGraph(host, 4), null, composer, 0, 4)
//PENDING             }
//PENDING             20 -> {
//PENDING                 // This destination always opens the shell in the CHAT state.
//PENDING                 val state = InstallerShellState.CHAT
//PENDING                 ShellNavigation.ShellScreen(state, host, null, e0.b_2.d(-656137152, composer, ScreenContent(host, 13)), composer, 3142, 4)
//PENDING             }
            // These screens take only the host and read no arguments from the back stack entry.
            21 -> app.installer.home.ShiftScreen(host)
//PENDING             22 -> AppUtils.TopicsScreen(NavigationAction(host, 29), ScreenContent(host, 14), AppNavGraph(host, 5), null, composer, 0, 8)
//PENDING             23 -> AppUtils.CreateGroupScreen(NavigateAction(host, 0), ScreenContent(host, 15), null, composer, 0, 4)
//PENDING             24 -> MessengerSettingsComponents.MessengerSettingsScreen(NavigateAction(host, 1), NavigateAction(host, 2), null, composer, 0, 4)
//PENDING             25 -> SupportUiComponents.SupportThreadScreen(AppNavGraph(host, 6), NavigateAction(host, 3), null, composer, 0, 4)
//PENDING             26 -> SupportInboxScreen(NavigateAction(host, 4), AppNavGraph(host, 7), null, composer, 0, 4)
//PENDING             27 -> CoreScreen(NavigateAction(host, 5), AppNavGraph(host, 8), null, composer, 0, 4)
//PENDING             28 -> {
//PENDING                 val arguments = backStackEntry.getArguments()
//PENDING                 val threadId = arguments?.getString("threadId") ?: ""
//PENDING                 ThreadScreen(threadId, NavigateAction(host, 6), null, composer, 0, 4)
//PENDING             }
            29 -> ShiftScreen(host)
            else -> ShiftScreen(host)
        }
    }
}
