package app.navigation3

//PENDING import android.support.v4.media.session.b_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.phone.PhoneAuthScreen
import app.clip.ClipScreen
import app.curator.ui.CuratorMainScreen
import app.driver.home.DriverHomeScreen
import app.driver.home.DriverShiftBar
import app.cabinet.AppNavGraph
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.talvitor.work.presentation.screens.driver.DriverHomeViewModel
import app.driver.home.RoutePointContent
import app.driver.ui.LogistHomeScreen
import app.driver.ui.LogistHomeLists
import app.driver.ui.LogistCreateRouteScreen
import app.driver.ui.RequestDetailScreen
//PENDING import app.factory.FactoryActionScreen
import app.factory.FactoryIdleReasonsScreen
import app.foreman.ui.ForemanRoute
import app.installer.home.ShellScreen
import app.installer.home.ShellTab
import app.tasks.ui.InstallerTasksScreen
import app.driver.ui.LogistDriversScreen
import app.driver.ui.LogistRouteScreen
//PENDING import app.objects.NavigationCallback
import app.foreman.ui.ObjectReadScreen
//PENDING import app.presentation.PresentationScreen
import app.screens2.BatchCreateScreen
import app.screens2.BatchDetailScreen
import app.screens2.BatchListScreen
import app.screens2.BrigadeScreen
import app.screens2.DashboardScreen
import app.screens2.RequestsScreen
import app.screens2.TasksScreen
import app.accounts.LoginScreen
//PENDING import app.ui.screens.SettingsScreen
import app.ui.users.UserScreen
import app.driver.home.DriverRouteScreen
import app.driver.ui.LogistDriverDetailScreen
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
            0 -> {
                BrigadeScreen(navController)
            }
            1 -> {
                ForemanRoute(navController)
            }
            2 -> {
                DashboardScreen(navController)
            }
            3 -> {
                RequestsScreen(navController)
            }
            4 -> {
                TasksScreen(navController)
            }
            5 -> {
                FactoryIdleReasonsScreen(navController)
            }
            6 -> {
                ClipScreen(navController)
            }
            7 -> {
                UserScreen(navController)
            }
            8 -> {
                BatchListScreen(navController)
            }
            9 -> {
                BatchCreateScreen(navController)
            }
            10 -> {
                val arguments = entry.arguments
                // A missing bundle or batchId still shows BatchDetailScreen, with an empty id
                // instead of skipping the screen.
                val batchId = arguments?.getString("batchId") ?: ""
                BatchDetailScreen(navController, batchId)
            }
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
                val name = remember(entry) { navController.previousBackStackEntry?.savedStateHandle?.get<String>("objectName") }
                ObjectReadScreen(objectId, name ?: "Объект", { navController.popBackStack() })
            }
            14 -> {
                ShellScreen(ShellTab.TASKS, navController) { InstallerTasksScreen() }
            }
//PENDING             15 -> {
//PENDING                 b_2.c(navController, null, composer, 8, 2)
//PENDING             }
            16 -> {
                CuratorMainScreen(navController)
            }
            15 -> app.sync.PendingActionsScreen(navController)
            17 -> {
                // The third callback is a no-op, so that action does nothing from this screen.
                val model = hiltViewModel<DriverHomeViewModel>()
                DriverHomeScreen(
                    { AppNavGraph(navController, 11)(it) },
                    NavigateAction(navController, 7),
                    NavEmptyAction.INSTANCE::invoke,
                    { AppNavGraph(navController, 11)(it) },
                    onPointClick = { AppNavGraph(navController, 10)(it) },
                    topBar = { DriverShiftBar(model) },
                    viewModel = model,
                    onOpenProfile = { navController.navigate("profile") },
                )
            }
            18 -> {
                val arguments = entry.arguments
                // Unlike the batch and object cases, a missing bundle or routeId makes this
                // destination compose nothing.
                if (arguments != null) {
                    val string = arguments.getString("routeId")
                    if (string != null) {
                        DriverRouteScreen(string, navController)
                    }
                }
            }
            19 -> {
                PhoneAuthScreen(navController)
            }
            20 -> {
                val arguments = entry.arguments
                if (arguments != null) {
                    // Without pointId the branch composes nothing, and no fallback id is used.
                    val string = arguments.getString("pointId")
                    if (string != null) {
                        RoutePointContent(
                            string,
                            { AppNavGraph(navController, 12)(it) },
                            NavigateAction(navController, 10),
                            hiltViewModel(remember(entry) { navController.getBackStackEntry("driver/home") }),
                        )
                    }
                }
            }
            21 -> {
                // The first commit's six callbacks by position; onCreateRoute ("Создать маршрут") keeps the
                // planner (12), where its fifth argument (13) opens the factory's batches.
                LogistHomeScreen(
                    NavigateAction(navController, 11),
                    NavigateAction(navController, 12),
                    { AppNavGraph(navController, 13)(it) },
                    { AppNavGraph(navController, 14)(it) },
                    NavigateAction(navController, 12),
                    NavigateAction(navController, 14),
                    content = {
                        // The profile (no first-commit entry leads there from this home), above the lists.
                        app.driver.ui.ActionRow("Аккаунт", "Профиль") { navController.navigate("profile") }
                        LogistHomeLists({ AppNavGraph(navController, 13)(it) }, { AppNavGraph(navController, 14)(it) })
                    },
                )
            }
            22 -> {
                LogistDriversScreen(
                    { AppNavGraph(navController, 15)(it) },
                    NavigateAction(navController, 15),
                    NavigateAction(navController, 16),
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
                            NavigateAction(navController, 17),
                            { AppNavGraph(navController, 16)(it) },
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
                        LogistRouteScreen(string, NavigateAction(navController, 18))
                    }
                }
            }
            25 -> {
                LogistCreateRouteScreen(NavigateAction(navController, 19))
            }
            26 -> {
                val arguments = entry.arguments
                if (arguments != null) {
                    // Without requestId no detail screen is shown.
                    val string = arguments.getString("requestId")
                    if (string != null) {
                        RequestDetailScreen(
                            string,
                            NavigateAction(navController, 20),
                            NavigateAction(navController, 21),
                        )
                    }
                }
            }
            27 -> {
                Scaffold { insets -> LoginScreen(NavigateAction(navController, 8), NavigateAction(navController, 9))(insets) }
            }
            28 -> {
                app.ui.screens.SettingsScreen(navController)
            }
            29 -> app.ui.screens.ChangePasswordScreen(navController)
//PENDING             else -> {
//PENDING                 // Any index outside 0 to 28, negative ones included, shows PresentationScreen, so
//PENDING                 // an unmatched index never throws.
//PENDING                 PresentationScreen(navController, null, composer, 8, 2)
//PENDING             }
        }
    }
}
