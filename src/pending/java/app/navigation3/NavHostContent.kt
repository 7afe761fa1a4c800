package app.navigation3

import android.support.v4.media.session.b_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.phone.PhoneAuthScreen
import app.clip.ClipScreen
import app.curator.ui.CuratorScreen
import app.driver.home.DriverHomeScreen
import app.driver.home.RoutePointContent
import app.driver.ui.LogistHomeScreen
import app.driver.ui.RequestDetailScreen
import app.factory.FactoryActionScreen
import app.factory.FactoryIdleReasonsScreen
import app.foreman.ui.ForemanScreen
import app.installer.home.ShellScreen
import app.installer.home.ShellTab
import app.logist.LogistDriversScreen
import app.logist.LogistRouteScreen
import app.objects.NavigationCallback
import app.objects.ObjectDetailScreen
import app.presentation.PresentationScreen
import app.screens2.BatchCreateScreen
import app.screens2.BatchDetailScreen
import app.screens2.BatchListScreen
import app.screens2.BrigadeScreen
import app.screens2.DashboardScreen
import app.screens2.RequestsScreen
import app.screens2.TasksScreen
import app.tools.ui.ToolsScreen
import app.ui.screens.SettingsScreen
import app.ui.users.UserScreen
import app.driver.home.DriverRouteScreen
import app.ui2.LogistDriverDetailScreen
import coordinator.CoordinatorScreen
import coordinator.ObjectHistoryScreen
import kotlin.jvm.functions.Function4

/**
 * Content of the navigation graph's composable destinations; [caseIndex] selects the screen shown.
 */
class NavHostContent(
    val navController: NavHostController,
    val caseIndex: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    /**
     * Runs for each composition of a destination. The screen drawn depends only on caseIndex and,
     * in some cases, on string arguments of the back stack entry.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer?, changed: Int) {
        // Each index maps to exactly one destination, so renumbering or reordering branches
        // changes which screen a route shows.
        when (caseIndex) {
            0 -> {
                BrigadeScreen(navController, composer, 8)
            }
            1 -> {
                ForemanScreen(navController, null, composer, 8, 2)
            }
            2 -> {
                DashboardScreen(navController, composer, 8)
            }
            3 -> {
                RequestsScreen(navController, composer, 8)
            }
            4 -> {
                TasksScreen(navController, composer, 8)
            }
            5 -> {
                FactoryIdleReasonsScreen(navController, null, composer, 8, 2)
            }
            6 -> {
                ClipScreen(navController, null, composer, 8, 2)
            }
            7 -> {
                UserScreen(navController, NavigationCallback(navController, 9), composer, 8, 0)
            }
            8 -> {
                BatchListScreen(navController, null, composer, 8, 2)
            }
            9 -> {
                BatchCreateScreen(navController, null, composer, 8, 2)
            }
            10 -> {
                val arguments = entry.arguments
                // A missing bundle or batchId still shows BatchDetailScreen, with an empty id
                // instead of skipping the screen.
                val batchId = arguments?.getString("batchId") ?: ""
                BatchDetailScreen(navController, batchId, null, composer, 8, 4)
            }
            11 -> {
                CoordinatorScreen(navController, null, null, composer, 8, 6)
            }
            12 -> {
                val arguments = entry.arguments
                // Same fallback as the batch case: without objectId the history screen is still
                // shown, with an empty id.
                val objectId = arguments?.getString("objectId") ?: ""
                ObjectHistoryScreen(navController, objectId, null, composer, 8, 4)
            }
            13 -> {
                val arguments = entry.arguments
                val objectId = arguments?.getString("objectId") ?: ""
                // Same fallback for the detail screen: a missing objectId becomes an empty id.
                ObjectDetailScreen(navController, objectId, null, composer, 8, 4)
            }
            14 -> {
                ShellScreen(ShellTab.TASKS, navController, null, NavComposables.shellContent, composer, 3142, 4)
            }
            15 -> {
                b_2.c(navController, null, composer, 8, 2)
            }
            16 -> {
                CuratorScreen(navController, null, composer, 8, 2)
            }
            17 -> {
                // The third callback is a no-op, so that action does nothing from this screen.
                DriverHomeScreen(
                    NavigationCallback(navController, 10),
                    NavigationAction(navController, 7),
                    NavEmptyAction.INSTANCE,
                    NavigationCallback(navController, 11),
                    NavComposables.driverContent,
                    null,
                    composer,
                    24960,
                    32,
                )
            }
            18 -> {
                val arguments = entry.arguments
                // Unlike the batch and object cases, a missing bundle or routeId makes this
                // destination compose nothing.
                if (arguments != null) {
                    val string = arguments.getString("routeId")
                    if (string != null) {
                        DriverRouteScreen(string, navController, null, composer, 64, 4)
                    }
                }
            }
            19 -> {
                PhoneAuthScreen(navController, null, composer, 8, 2)
            }
            20 -> {
                val arguments = entry.arguments
                if (arguments != null) {
                    // Without pointId the branch composes nothing, and no fallback id is used.
                    val string = arguments.getString("pointId")
                    if (string != null) {
                        RoutePointContent(
                            string,
                            NavigationCallback(navController, 12),
                            NavigationAction(navController, 10),
                            null,
                            composer,
                            0,
                            8,
                        )
                    }
                }
            }
            21 -> {
                LogistHomeScreen(
                    NavigationAction(navController, 11),
                    NavigationAction(navController, 12),
                    NavigationCallback(navController, 13),
                    NavigationCallback(navController, 14),
                    NavigationAction(navController, 13),
                    NavigationAction(navController, 14),
                    NavComposables.logistContent,
                    null,
                    composer,
                    1572864,
                    128,
                )
            }
            22 -> {
                LogistDriversScreen(
                    NavigationCallback(navController, 15),
                    NavigationAction(navController, 15),
                    NavigationAction(navController, 16),
                    null,
                    composer,
                    0,
                    8,
                )
            }
            23 -> {
                val arguments = entry.arguments
                if (arguments != null) {
                    // driverId must be present, otherwise this destination composes nothing.
                    val string = arguments.getString("driverId")
                    if (string != null) {
                        LogistDriverDetailScreen(
                            string,
                            NavigationAction(navController, 17),
                            NavigationCallback(navController, 16),
                            null,
                            composer,
                            0,
                            8,
                        )
                    }
                }
            }
            24 -> {
                val arguments = entry.arguments
                if (arguments != null) {
                    // routeId is read from this entry's own arguments. A missing bundle or id
                    // leaves the destination empty, as in case 18.
                    val string = arguments.getString("routeId")
                    if (string != null) {
                        LogistRouteScreen(string, NavigationAction(navController, 18), null, composer, 0, 4)
                    }
                }
            }
            25 -> {
                FactoryActionScreen(NavigationAction(navController, 19), null, composer, 0, 2)
            }
            26 -> {
                val arguments = entry.arguments
                if (arguments != null) {
                    // Without requestId no detail screen is shown.
                    val string = arguments.getString("requestId")
                    if (string != null) {
                        RequestDetailScreen(
                            string,
                            NavigationAction(navController, 20),
                            NavigationAction(navController, 21),
                            null,
                            null,
                            null,
                            composer,
                            0,
                            56,
                        )
                    }
                }
            }
            27 -> {
                ToolsScreen(NavigationAction(navController, 8), NavigationAction(navController, 9), composer, 0)
            }
            28 -> {
                SettingsScreen(navController, null, composer, 8, 2)
            }
            else -> {
                // Any index outside 0 to 28, negative ones included, shows PresentationScreen, so
                // an unmatched index never throws.
                PresentationScreen(navController, null, composer, 8, 2)
            }
        }
    }
}
