/*
 * Chooses the body of the coordinator screen from the loading flag and the selected tab. While
 * loading is on and no site has arrived yet, it shows only a centred progress spinner. Once a site
 * list exists, or loading ends, it switches on selectedTab and renders one of seven panels for
 * indices 0 to 6. Every input is a Compose State holder read inside invoke, so a change to any
 * value the current branch reads recomposes this content. The view models and the navigator are
 * handed down to the panels, and each panel takes its data from the matching list or object state.
 */
package coordinator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorDashboardDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorSiteDto
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import coordinator.NavigationRailContent
import screens.NavigatorContent
import state.DashboardState
import theme.AccentColor

class CoordinatorScreenContent(
    private val shiftViewModel: ShiftViewModel,
    private val coordinatorViewModel: CoordinatorViewModel,
    private val navigator: NavController,
    private val isLoading: State<Boolean>,
    private val sites: State<List<CoordinatorSiteDto>>,
    private val selectedTab: MutableIntState,
    private val dashboard: State<CoordinatorDashboardDto?>,
    private val site: State<CoordinatorSiteDto?>,
    private val summary: State<List<String>>,
    private val tasks: State<DashboardState?>,
    private val workerList: State<List<String>>,
    private val photoList: State<List<String>>,
    private val commentList: State<List<String>>,
    private val itemList: State<List<String>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both conditions are needed. A refresh while sites are already shown keeps the current
        // tab visible instead of blanking it, and an empty result after loading finishes still
        // falls through to the tabs.
        if (isLoading.value && sites.value.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = AccentColor)
            }
        } else {
            // An index outside 0 to 6 matches no branch, so nothing is drawn below the spinner
            // logic.
            when (selectedTab.intValue) {
                0 -> {
                    // The overview tab gets the dashboard and site, either of which can be null,
                    // along with the summary list and the DashboardState passed in as shiftState.
                    CoordinatorCards(
                        dashboard = dashboard.value,
                        site = site.value,
                        sites = summary.value,
                        shiftState = tasks.value,
                        shiftViewModel = shiftViewModel,
                        coordinatorViewModel = coordinatorViewModel,
                        navigator = navigator
                    )
                }
                1 -> {
                    // The handlers are method references on coordinatorViewModel, so this panel
                    // calls into the view model directly.
                    EmptyObjectsContent(
                        sites = workerList.value,
                        onRefresh = coordinatorViewModel::onRefresh,
                        onClick = coordinatorViewModel::open,
                        onCreate = coordinatorViewModel::select,
                        navigator = navigator
                    )
                }
                2 -> {
                    DashboardStatsItem(
                        summary = photoList.value,
                        tasks = commentList.value,
                        workers = sites.value,
                        navigator = coordinatorViewModel
                    )
                }
                3 -> {
                    SitesTabContent(
                        sites = sites.value,
                        navigator = navigator
                    )
                }
                4 -> {
                    ShiftPhotos(
                        photos = itemList.value,
                        navigator = coordinatorViewModel
                    )
                }
                5 -> {
                    // Tabs 5 and 6 receive only the navigator and read no state here.
                    NavigationRailContent(navigator = navigator)
                }
                6 -> {
                    NavigatorContent(navigator = navigator)
                }
            }
        }
    }
}
