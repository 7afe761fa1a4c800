/*
 * Maps a numeric kind to the screen composed for a navigation destination. Each instance holds the
 * NavHostController and a fixed kind. When invoked, it reads string arguments from the back stack
 * entry, builds callbacks from host, and composes the chosen screen. Those callbacks are direct
 * navigate or popBackStack calls, or AppNavGraph, NavigateAction and ScreenContent objects built
 * from host and a number. Messenger screens get their ViewModel from hiltViewModel, and kinds 20
 * and 21 wrap their content in ShellScreen.
 */
package app.navigation3

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.curator.ui.AiDashboardScreen
import app.curator.ui.CuratorInsightsRouteScreen
import app.cabinet.AppNavGraph
//PENDING import app.compose.util.UiHelpers
//PENDING import app.core.ClipModifier
import app.foreman.installerdetail.InstallerDetailScreen
import app.installer.home.InstallerShellState
import app.installer.home.ShellScreen
import app.installer.requesttool.RequestToolScreen
import app.installer.ui.RedeemInviteScreen
import app.invite.InstallerInviteScreen
import app.instructions.InstructionsScreen
import app.messenger.ui.ThreadListScreen
import app.messenger.ui.drawConversationScreen
import androidx.hilt.navigation.compose.hiltViewModel
import app.messenger.ui.MessengerSettingsComponents
import app.messenger.ui.SupportThreadScreen
import app.messenger.ui.CreateGroupScreen
import app.messenger.ui.TopicsScreen
import app.messenger.ui.ChatRequestsScreen
import app.ui2.SupportInboxScreen
import app.messenger.ui.ThreadScreen
//PENDING import app.navigation.NavigationAction
import app.navigation.ScreenContent
import app.screens2.ShiftScreen
import app.support.ui.CuratorSupportScreen
import app.curator.ui.AiPhotoSearchScreen
import app.tools.ui.ToolIssueScreen
import app.tools.ui.TransferDetailScreen
import app.tools.ui2.ToolsListScreen
import app.tools.ui2.CuratorToolsScreen
import app.ui.teammember.TeamMemberScreen
import app.ui2.CuratorAnalyticsScreen
//PENDING import app.ui2.CuratorSearchScreen
//PENDING import app.userdetail.UserDetailScreen
import app.curator.ui.CuratorSearchRouteScreen
import app.curator.ui.CuratorUserDetailScreen
//PENDING import app.util.AppUtils
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope

// Content of a navigation destination; kind selects which screen is shown for the back stack entry.
class NavComposableRoute(@JvmField val host: NavHostController, @JvmField val kind: Int) {
    /**
     * The scope parameter is not read, so the screen depends only on kind and backStackEntry.
     * Since kind is a val, every recomposition of one instance takes the same branch.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry): Unit {
        // Each kind from 0 to 29 has exactly one branch; 29 is listed before 22 to 28. Any other
        // value falls to else, which shows the same ShiftScreen as kind 29.
        when (kind) {
            0 -> ToolsListScreen(host)
            // Kind 1 always passes a null installer id, while kind 2 passes the installerId
            // argument, or null when the entry has none.
            1 -> ToolIssueScreen(host, null)
            2 -> ToolIssueScreen(host, backStackEntry.arguments?.getString("installerId"))
            // batchId stays nullable here, so the detail screen receives null when the argument is
            // absent.
//PENDING             3 -> TransferDetailScreen.Content(NavigationAction(host, 24), NavigationAction(host, 25), backStackEntry.getArguments()?.getString("batchId"), null, composer, 0, 8)
            3 -> coordinator.CreateDeliveryRequestScreen(host, backStackEntry.arguments?.getString("batchId"))
            // A missing shiftId becomes an empty string rather than null, and the back callback
            // pops the stack.
            4 -> {
                val arguments = backStackEntry.arguments
                val shiftId = arguments?.getString("shiftId") ?: ""
                app.presentation.actions.ShiftDetailScreen(shiftId, { host.popBackStack() }, AppNavGraph(host, 1))
            }
            5 -> {
                val arguments = backStackEntry.arguments
                val userId = arguments?.getString("userId") ?: ""
                TeamMemberScreen(userId, NavigateAction(host, 27), AppNavGraph(host, 2), AppNavGraph(host, 3))
            }
            6 -> InstructionsScreen(host)
            7 -> CuratorToolsScreen(host)
            8 -> CuratorSupportScreen(host)
            9 -> {
                val arguments = backStackEntry.arguments
                val userId = arguments?.getString("userId") ?: ""
                CuratorUserDetailScreen(host, userId)
            }
            10 -> CuratorAnalyticsScreen(host)
            11 -> AiDashboardScreen(host)
            12 -> CuratorInsightsRouteScreen(host)
            13 -> AiPhotoSearchScreen(host)
            14 -> CuratorSearchRouteScreen(host)
            15 -> InstallerInviteScreen(host)
            16 -> RedeemInviteScreen(host)
            17 -> RequestToolScreen(host, backStackEntry.arguments?.getString("foremanId") ?: "")
            // Unlike kind 2, a missing installerId here becomes an empty string instead of null.
            18 -> {
                val arguments = backStackEntry.arguments
                val installerId = arguments?.getString("installerId") ?: ""
                InstallerDetailScreen(host, installerId)
            }
            // The back callback pops the stack, and the second callback forwards its value to
            // AppNavGraph(host, 4). hiltViewModel scopes the ViewModel to this back stack entry.
            19 -> {
                val arguments = backStackEntry.arguments
                arguments?.getString("threadId")
                drawConversationScreen({ host.popBackStack() }, { AppNavGraph(host, 4)(it) }, vm = hiltViewModel())
            }
            // Each callback navigates by a route string: a thread id such as 42 opens
            // messenger/conversation/42. The other three open the create-group, requests and
            // settings routes.
            20 -> {
                // This destination always opens the shell in the CHAT state; inside it, the thread list.
                ShellScreen(InstallerShellState.CHAT, host) { ThreadListScreen({ host.navigate("messenger/conversation/$it") }, onBack = { host.navigate("messenger/create-group") }, onExtra = { host.navigate("messenger/requests") }, onSettings = { host.navigate("messenger/settings") }, model = hiltViewModel()) }
            }
            // This uses the installer home ShiftScreen inside the SHIFT shell, which is a
            // different screen from the ShiftScreen used by kind 29 and else.
            21 -> ShellScreen(InstallerShellState.SHIFT, host) { app.installer.home.ShiftScreen(host) }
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
            // Choosing topic 7 in thread 42 navigates to messenger/conversation/42?topicId=7. If
            // threadId is missing, Kotlin writes the text null into the route.
            22 -> TopicsScreen({ host.popBackStack() }, { host.navigate("messenger/conversation/${backStackEntry.arguments?.getString("threadId")}?topicId=$it") }, hiltViewModel())
            // The two-argument lambda passes id and forum straight on to ScreenContent(host, 15).
            23 -> CreateGroupScreen(NavigateAction(host, 0), { id, forum -> ScreenContent(host, 15)(id, forum) }, hiltViewModel())
            24 -> MessengerSettingsComponents.MessengerSettingsScreen(NavigateAction(host, 1), NavigateAction(host, 2), hiltViewModel())
            // Kinds 25 to 27 wrap AppNavGraph in a lambda, so each screen receives a one-argument
            // function that forwards to it.
            25 -> SupportThreadScreen({ AppNavGraph(host, 6)(it) }, NavigateAction(host, 3), hiltViewModel())
            26 -> SupportInboxScreen(NavigateAction(host, 4), { AppNavGraph(host, 7)(it) }, hiltViewModel())
            27 -> ChatRequestsScreen(NavigateAction(host, 5), { AppNavGraph(host, 8)(it) }, hiltViewModel())
            28 -> {
                val arguments = backStackEntry.arguments
                val threadId = arguments?.getString("threadId") ?: ""
                ThreadScreen(threadId, NavigateAction(host, 6), hiltViewModel())
            }
            else -> ShiftScreen(host)
        }
    }
}
