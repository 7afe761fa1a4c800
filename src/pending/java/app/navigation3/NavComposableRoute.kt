package app.navigation3

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.action.ActionScreens
import app.analytics.ui.CuratorInsightsScreen
import app.cabinet.AppNavGraph
import app.compose.util.UiHelpers
import app.core.ClipModifier
import app.core.CoreScreen
import app.foreman.installerdetail.InstallerDetailScreen
import app.installer.home.InstallerShellState
import app.installer.home.ShellNavigation
import app.instructions.InstructionsScreen
import app.messenger.ui.MessengerComposables
import app.messenger.ui.MessengerSettingsComponents
import app.messenger.ui.SupportUiComponents
import app.messenger.ui.ThreadScreen
import app.navigation.NavigationAction
import app.navigation.ScreenContent
import app.screens2.ShiftScreen
import app.support.ui.CuratorSupportScreen
import app.tools.ui.ErrorScreen
import app.tools.ui.ToolsUiHelpers
import app.tools.ui.TransferDetailScreen
import app.tools.ui2.ToolTransactionCard
import app.ui.composables.NavScreens
import app.ui.teammember.TeamMemberScreen
import app.ui2.CuratorAnalyticsScreen
import app.ui2.CuratorSearchScreen
import app.ui2.SupportInboxScreen
import app.userdetail.UserDetailScreen
import app.util.AppUtils
import j2.y_2
import kotlin.jvm.internal.Lambda
import u.h_2

// Content of a navigation destination; kind selects which screen is shown for the back stack entry.
class NavComposableRoute(@JvmField val host: y_2, @JvmField val kind: Int) : Lambda<Unit>(4), Function4<h_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: h_2, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int): Unit {
        // The kind is fixed per destination. Values 0 to 28 each pick one screen, and any other
        // value shows the shift screen.
        when (kind) {
            0 -> ToolTransactionCard.Screen(host, null, null, composer, 8, 6)
            1 -> ToolsUiHelpers.ToolIssueScreen(host, null, null, composer, 8, 6)
            // Unlike the other id lookups, a missing installerId is passed on as null, not an
            // empty string.
            2 -> ToolsUiHelpers.ToolIssueScreen(host, backStackEntry.getArguments()?.getString("installerId"), null, composer, 8, 4)
            // batchId stays nullable here, so the detail screen receives null when the argument is
            // absent.
            3 -> TransferDetailScreen.Content(NavigationAction(host, 24), NavigationAction(host, 25), backStackEntry.getArguments()?.getString("batchId"), null, composer, 0, 8)
            4 -> {
                val arguments = backStackEntry.getArguments()
                // A missing bundle or shiftId becomes an empty string, so the screen always gets a
                // non-null id. The userId, foremanId, installerId and threadId lookups below use
                // the same default.
                val shiftId = arguments?.getString("shiftId") ?: ""
                android.support.v4.media.session.b_2.d(shiftId, NavigationAction(host, 26), AppNavGraph(host, 1), null, composer, 0, 8)
            }
            5 -> {
                // Argument names must match the ones the destination declares, or getString
                // returns null and the empty default applies.
                val arguments = backStackEntry.getArguments()
                val userId = arguments?.getString("userId") ?: ""
                TeamMemberScreen(userId, NavigationAction(host, 27), AppNavGraph(host, 2), AppNavGraph(host, 3), null, composer, 0, 16)
            }
            6 -> InstructionsScreen(host, null, composer, 8, 2)
            7 -> NavScreens.Screen(host, null, composer, 8, 2)
            8 -> CuratorSupportScreen(host, null, composer, 8, 2)
            9 -> {
                val arguments = backStackEntry.getArguments()
                val userId = arguments?.getString("userId") ?: ""
                UserDetailScreen(host, userId, null, false, null, composer, 8, 28)
            }
            10 -> CuratorAnalyticsScreen(host, null, composer, 8, 2)
            11 -> ActionScreens.Screen(host, null, composer, 8, 2)
            12 -> CuratorInsightsScreen(host, null, composer, 8, 2)
            13 -> ErrorScreen.Content(host, null, null, composer, 8, 6)
            14 -> CuratorSearchScreen(host, null, composer, 8, 2)
            15 -> UiHelpers.installerInviteScreen(host, null, composer, 8, 2)
            16 -> AppUtils.RedeemInviteScreen(host, null, composer, 8, 2)
            17 -> ClipModifier.ForemanScreen(host, backStackEntry.getArguments()?.getString("foremanId") ?: "", null, composer, 8, 4)
            18 -> {
                val arguments = backStackEntry.getArguments()
                val installerId = arguments?.getString("installerId") ?: ""
                InstallerDetailScreen(host, installerId, null, composer, 8, 4)
            }
            19 -> {
                val arguments = backStackEntry.getArguments()
                arguments?.getString("threadId")
                MessengerComposables.drawConversationScreen(NavigationAction(host, 28), AppNavGraph(host, 4), null, composer, 0, 4)
            }
            20 -> {
                // This destination always opens the shell in the CHAT state.
                val state = InstallerShellState.CHAT
                ShellNavigation.ShellScreen(state, host, null, e0.b_2.d(-656137152, composer, ScreenContent(host, 13)), composer, 3142, 4)
            }
            // These screens take only the host and read no arguments from the back stack entry.
            21 -> ClipModifier.Screen(host, composer, 8)
            22 -> AppUtils.TopicsScreen(NavigationAction(host, 29), ScreenContent(host, 14), AppNavGraph(host, 5), null, composer, 0, 8)
            23 -> AppUtils.CreateGroupScreen(NavigateAction(host, 0), ScreenContent(host, 15), null, composer, 0, 4)
            24 -> MessengerSettingsComponents.MessengerSettingsScreen(NavigateAction(host, 1), NavigateAction(host, 2), null, composer, 0, 4)
            25 -> SupportUiComponents.SupportThreadScreen(AppNavGraph(host, 6), NavigateAction(host, 3), null, composer, 0, 4)
            26 -> SupportInboxScreen(NavigateAction(host, 4), AppNavGraph(host, 7), null, composer, 0, 4)
            27 -> CoreScreen(NavigateAction(host, 5), AppNavGraph(host, 8), null, composer, 0, 4)
            28 -> {
                val arguments = backStackEntry.getArguments()
                val threadId = arguments?.getString("threadId") ?: ""
                ThreadScreen(threadId, NavigateAction(host, 6), null, composer, 0, 4)
            }
            else -> ShiftScreen(host, composer, 8)
        }
    }
}
