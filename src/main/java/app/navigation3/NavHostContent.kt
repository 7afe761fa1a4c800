package app.navigation3

//PENDING import android.support.v4.media.session.b_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.phone.PhoneAuthScreen
//PENDING import app.clip.ClipScreen
//PENDING import app.curator.ui.CuratorScreen
//PENDING import app.driver.home.DriverHomeScreen
//PENDING import app.driver.home.RoutePointContent
//PENDING import app.driver.ui.LogistHomeScreen
//PENDING import app.driver.ui.RequestDetailScreen
//PENDING import app.factory.FactoryActionScreen
//PENDING import app.factory.FactoryIdleReasonsScreen
import app.foreman.ui.ForemanRoute
//PENDING import app.installer.home.ShellScreen
//PENDING import app.installer.home.ShellTab
//PENDING import app.logist.LogistDriversScreen
//PENDING import app.logist.LogistRouteScreen
//PENDING import app.objects.NavigationCallback
import app.foreman.ui.ObjectReadScreen
//PENDING import app.presentation.PresentationScreen
//PENDING import app.screens2.BatchCreateScreen
//PENDING import app.screens2.BatchDetailScreen
//PENDING import app.screens2.BatchListScreen
//PENDING import app.screens2.BrigadeScreen
//PENDING import app.screens2.DashboardScreen
//PENDING import app.screens2.RequestsScreen
//PENDING import app.screens2.TasksScreen
import app.accounts.LoginScreen
//PENDING import app.ui.screens.SettingsScreen
import app.ui.users.UserScreen
//PENDING import app.driver.home.DriverRouteScreen
//PENDING import app.ui2.LogistDriverDetailScreen
import coordinator.CoordinatorScreen
import coordinator.ObjectHistoryScreen
import androidx.compose.material3.Scaffold

/**
 * Content of the navigation graph's composable destinations; [caseIndex] selects the screen shown.
 */
class NavHostContent(
    val navController: NavHostController,
    val caseIndex: Int,
) {
    /**
     * Runs for each composition of a destination. The screen drawn depends only on caseIndex and,
     * in some cases, on string arguments of the back stack entry.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Each index maps to exactly one destination, so renumbering or reordering branches
        // changes which screen a route shows.
        when (caseIndex) {
//PENDING             0 -> {
//PENDING                 BrigadeScreen(navController, composer, 8)
//PENDING             }
            1 -> {
                ForemanRoute(navController)
            }
//PENDING             2 -> {
//PENDING                 DashboardScreen(navController, composer, 8)
//PENDING             }
//PENDING             3 -> {
//PENDING                 RequestsScreen(navController, composer, 8)
//PENDING             }
//PENDING             4 -> {
//PENDING                 TasksScreen(navController, composer, 8)
//PENDING             }
//PENDING             5 -> {
//PENDING                 FactoryIdleReasonsScreen(navController, null, composer, 8, 2)
//PENDING             }
//PENDING             6 -> {
//PENDING                 ClipScreen(navController, null, composer, 8, 2)
//PENDING             }
            7 -> {
                UserScreen(navController)
            }
//PENDING             8 -> {
//PENDING                 BatchListScreen(navController, null, composer, 8, 2)
//PENDING             }
//PENDING             9 -> {
//PENDING                 BatchCreateScreen(navController, null, composer, 8, 2)
//PENDING             }
//PENDING             10 -> {
//PENDING                 val arguments = entry.arguments
//PENDING                 // A missing bundle or batchId still shows BatchDetailScreen, with an empty id
//PENDING                 // instead of skipping the screen.
//PENDING                 val batchId = arguments?.getString("batchId") ?: ""
//PENDING                 BatchDetailScreen(navController, batchId, null, composer, 8, 4)
//PENDING             }
            11 -> {
                CoordinatorScreen(navController)
            }
            12 -> {
                val arguments = entry.arguments
                // Same fallback as the batch case: without objectId the history screen is still
                // shown, with an empty id.
                val objectId = arguments?.getString("objectId") ?: ""
                ObjectHistoryScreen(navController, objectId)
            }
            13 -> {
                val arguments = entry.arguments
                val objectId = arguments?.getString("objectId") ?: ""
                // Same fallback for the detail screen: a missing objectId becomes an empty id.
                ObjectReadScreen(objectId, "Объект", { navController.popBackStack() })
            }
//PENDING             14 -> {
//PENDING                 ShellScreen(ShellTab.TASKS, navController, null, NavComposables.shellContent, composer, 3142, 4)
//PENDING             }
//PENDING             15 -> {
//PENDING                 b_2.c(navController, null, composer, 8, 2)
//PENDING             }
//PENDING             16 -> {
//PENDING                 CuratorScreen(navController, null, composer, 8, 2)
//PENDING             }
//PENDING             17 -> {
//PENDING                 // The third callback is a no-op, so that action does nothing from this screen.
//PENDING                 DriverHomeScreen(
//PENDING                     NavigationCallback(navController, 10),
//PENDING                     NavigationAction(navController, 7),
//PENDING                     NavEmptyAction.INSTANCE,
//PENDING                     NavigationCallback(navController, 11),
//PENDING                     NavComposables.driverContent,
//PENDING                     null,
//PENDING                     composer,
//PENDING                     24960,
//PENDING                     32,
//PENDING                 )
//PENDING             }
//PENDING             18 -> {
//PENDING                 val arguments = entry.arguments
//PENDING                 // Unlike the batch and object cases, a missing bundle or routeId makes this
//PENDING                 // destination compose nothing.
//PENDING                 if (arguments != null) {
//PENDING                     val string = arguments.getString("routeId")
//PENDING                     if (string != null) {
//PENDING                         DriverRouteScreen(string, navController, null, composer, 64, 4)
//PENDING                     }
//PENDING                 }
//PENDING             }
            19 -> {
                PhoneAuthScreen(navController)
            }
//PENDING             20 -> {
//PENDING                 val arguments = entry.arguments
//PENDING                 if (arguments != null) {
//PENDING                     // Without pointId the branch composes nothing, and no fallback id is used.
//PENDING                     val string = arguments.getString("pointId")
//PENDING                     if (string != null) {
//PENDING                         RoutePointContent(
//PENDING                             string,
//PENDING                             NavigationCallback(navController, 12),
//PENDING                             NavigationAction(navController, 10),
//PENDING                             null,
//PENDING                             composer,
//PENDING                             0,
//PENDING                             8,
//PENDING                         )
//PENDING                     }
//PENDING                 }
//PENDING             }
//PENDING             21 -> {
//PENDING                 LogistHomeScreen(
//PENDING                     NavigationAction(navController, 11),
//PENDING                     NavigationAction(navController, 12),
//PENDING                     NavigationCallback(navController, 13),
//PENDING                     NavigationCallback(navController, 14),
//PENDING                     NavigationAction(navController, 13),
//PENDING                     NavigationAction(navController, 14),
//PENDING                     NavComposables.logistContent,
//PENDING                     null,
//PENDING                     composer,
//PENDING                     1572864,
//PENDING                     128,
//PENDING                 )
//PENDING             }
//PENDING             22 -> {
//PENDING                 LogistDriversScreen(
//PENDING                     NavigationCallback(navController, 15),
//PENDING                     NavigationAction(navController, 15),
//PENDING                     NavigationAction(navController, 16),
//PENDING                     null,
//PENDING                     composer,
//PENDING                     0,
//PENDING                     8,
//PENDING                 )
//PENDING             }
//PENDING             23 -> {
//PENDING                 val arguments = entry.arguments
//PENDING                 if (arguments != null) {
//PENDING                     // driverId must be present, otherwise this destination composes nothing.
//PENDING                     val string = arguments.getString("driverId")
//PENDING                     if (string != null) {
//PENDING                         LogistDriverDetailScreen(
//PENDING                             string,
//PENDING                             NavigationAction(navController, 17),
//PENDING                             NavigationCallback(navController, 16),
//PENDING                             null,
//PENDING                             composer,
//PENDING                             0,
//PENDING                             8,
//PENDING                         )
//PENDING                     }
//PENDING                 }
//PENDING             }
//PENDING             24 -> {
//PENDING                 val arguments = entry.arguments
//PENDING                 if (arguments != null) {
//PENDING                     // routeId is read from this entry's own arguments. A missing bundle or id
//PENDING                     // leaves the destination empty, as in case 18.
//PENDING                     val string = arguments.getString("routeId")
//PENDING                     if (string != null) {
//PENDING                         LogistRouteScreen(string, NavigationAction(navController, 18), null, composer, 0, 4)
//PENDING                     }
//PENDING                 }
//PENDING             }
//PENDING             25 -> {
//PENDING                 FactoryActionScreen(NavigationAction(navController, 19), null, composer, 0, 2)
//PENDING             }
//PENDING             26 -> {
//PENDING                 val arguments = entry.arguments
//PENDING                 if (arguments != null) {
//PENDING                     // Without requestId no detail screen is shown.
//PENDING                     val string = arguments.getString("requestId")
//PENDING                     if (string != null) {
//PENDING                         RequestDetailScreen(
//PENDING                             string,
//PENDING                             NavigationAction(navController, 20),
//PENDING                             NavigationAction(navController, 21),
//PENDING                             null,
//PENDING                             null,
//PENDING                             null,
//PENDING                             composer,
//PENDING                             0,
//PENDING                             56,
//PENDING                         )
//PENDING                     }
//PENDING                 }
//PENDING             }
            27 -> {
                Scaffold { insets -> LoginScreen(NavigateAction(navController, 8), NavigateAction(navController, 9))(insets) }
            }
//PENDING             28 -> {
//PENDING                 SettingsScreen(navController, null, composer, 8, 2)
//PENDING             }
//PENDING             else -> {
//PENDING                 // Any index outside 0 to 28, negative ones included, shows PresentationScreen, so
//PENDING                 // an unmatched index never throws.
//PENDING                 PresentationScreen(navController, null, composer, 8, 2)
//PENDING             }
        }
    }
}
