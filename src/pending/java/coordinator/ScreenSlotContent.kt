/*
 * Renders one navigation widget of the screen chrome, chosen by an integer slot: icon buttons, top
 * app bars, a clickable link text, a floating action button and, for any other slot, an extended
 * floating action button. Every clickable element gets a RouteNavigation or NavigationRouteAction
 * built from the shared NavController and a fixed number. Each top bar reuses this same class to
 * draw its navigation icon. The caller fixes the slot at construction and then invokes the
 * instance as a composable.
 */
package coordinator

import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.action.ActionComposables
import app.action.ActionExtraComposables
import app.action.NavigationRouteAction
import app.analytics.ui.AnalyticsComposables
import app.curator.analytics.ui.CuratorAnalyticsComposables
import app.curator.ui.CuratorListComposables
import app.curator.userdetail.UserDetailComposables
import app.debug.settings.DebugSettingsComposables
import app.driver.home.DriverHomeComposables
import app.screens.ScreensComposables
import app.screens2.OctetSortKeys
import app.screens2.PairFilterKeys
import app.screens2.ProductionFilterKeys
import app.screens2.QuadFilterKeys
import app.cyrafen.ui.CyraFenComposables
import app.support.ui.SupportComposables
import app.theme.AppColors
import app.support.CommonUtils
import app.ui.panels.PanelComposables
import app.wallet.ui.RouteNavigation

// The page value selects which icon button, top bar, link or action button is shown.
class ScreenSlotContent(
    private val navState: NavController,
    private val page: Int,
) {
    /**
     * The opt-in accepts Material 3's experimental marking of TopAppBar and TopAppBarDefaults,
     * which several slots below use.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Slots 0 to 28 are matched explicitly, and every other value, including negatives, falls
        // to the extended floating button at the end. Click handlers here are created anew on each
        // recomposition rather than remembered.
        when (page) {
            // Slots 0, 2, 3 and 4 navigate through RouteNavigation, while slot 6 onward uses
            // NavigationRouteAction. The number passed is therefore read by whichever of the two
            // classes receives it.
            0 -> IconButton(
                onClick = RouteNavigation(navState, 20),
                content = ModifierCompanion.navigationIcon,
            )
            // Each top-bar slot draws its navigation icon by invoking a fresh ScreenSlotContent
            // for the slot one below it: 1 uses 0, 5 uses 4, 7 uses 6, and so on up to 28 using
            // 27. Inserting or renumbering a slot breaks that pairing. Slots 1 and 21 keep the
            // default bar colours.
            1 -> TopAppBar(
                title = ModifierCompanion.title,
                navigationIcon = { ScreenSlotContent(navState, 0)() },
            )
            // This is the only text slot. It becomes clickable through its modifier instead of
            // through a button.
            2 -> Text(
                text = "\u0432\u0441\u044f \u043b\u0435\u043d\u0442\u0430 \u2192",
                modifier = Modifier.clickable(onClick = RouteNavigation(navState, 25)),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelSmall,
            )
            3 -> IconButton(
                onClick = RouteNavigation(navState, 27),
                content = CuratorListComposables.navigationIcon,
            )
            4 -> IconButton(
                onClick = RouteNavigation(navState, 28),
                content = ActionComposables.navigationIcon,
            )
            // Slots 5 and 7 fill the bar with the primary colour and use onPrimary for both the
            // title and the icon borrowed from slot 4 or 6.
            5 -> TopAppBar(
                title = ActionComposables.title,
                navigationIcon = { ScreenSlotContent(navState, 4)() },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    titleContentColor = MaterialTheme.colorScheme.onPrimary,
                    navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                ),
            )
            // NavigationRouteAction numbers start at 0 here and rise with the slots but skip
            // values such as 5, 6, 11 and 13, so they never equal the slot index.
            6 -> IconButton(
                onClick = NavigationRouteAction(navState, 0),
                content = ActionExtraComposables.navigationIcon,
            )
            7 -> TopAppBar(
                title = ActionExtraComposables.title,
                navigationIcon = { ScreenSlotContent(navState, 6)() },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    titleContentColor = MaterialTheme.colorScheme.onPrimary,
                    navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                ),
            )
            8 -> IconButton(
                onClick = NavigationRouteAction(navState, 1),
                content = CommonUtils.navigationIcon,
            )
            9 -> IconButton(
                onClick = NavigationRouteAction(navState, 2),
                content = AnalyticsComposables.navigationIcon,
            )
            // Unlike the theme-based bars, this one takes its fill from AppColors and fixes the
            // title and icon to white whatever the colour scheme.
            10 -> TopAppBar(
                title = AnalyticsComposables.title,
                navigationIcon = { ScreenSlotContent(navState, 9)() },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = AppColors.topBarColor,
                    titleContentColor = Color.White,
                    navigationIconContentColor = Color.White,
                ),
            )
            11 -> IconButton(
                onClick = NavigationRouteAction(navState, 3),
                content = CuratorAnalyticsComposables.navigationIcon,
            )
            12 -> IconButton(
                onClick = NavigationRouteAction(navState, 4),
                content = ScreensComposables.navigationIcon,
            )
            13 -> IconButton(
                onClick = NavigationRouteAction(navState, 7),
                content = CyraFenComposables.navigationIcon,
            )
            14 -> IconButton(
                onClick = NavigationRouteAction(navState, 8),
                content = SupportComposables.navigationIcon,
            )
            15 -> IconButton(
                onClick = NavigationRouteAction(navState, 9),
                content = PanelComposables.navigationIcon,
            )
            16 -> IconButton(
                onClick = NavigationRouteAction(navState, 10),
                content = UserDetailComposables.navigationIcon,
            )
            17 -> IconButton(
                onClick = NavigationRouteAction(navState, 12),
                content = DebugSettingsComposables.navigationIcon,
            )
            // The debug bar uses the error colour and pairs it with onError for the title and
            // icon.
            18 -> TopAppBar(
                title = DebugSettingsComposables.title,
                navigationIcon = { ScreenSlotContent(navState, 17)() },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.error,
                    titleContentColor = MaterialTheme.colorScheme.onError,
                    navigationIconContentColor = MaterialTheme.colorScheme.onError,
                ),
            )
            19 -> IconButton(
                onClick = NavigationRouteAction(navState, 14),
                content = DriverHomeComposables.navigationIcon,
            )
            // Slots 20 to 24 all draw icons from ProductionFilterKeys. Slot 20 is the navigation
            // icon reused by the bar at 21, slots 22 and 23 are separate action icons, and slot 24
            // is a floating button.
            20 -> IconButton(
                onClick = NavigationRouteAction(navState, 15),
                content = ProductionFilterKeys.navigationIcon,
            )
            21 -> TopAppBar(
                title = ProductionFilterKeys.title,
                navigationIcon = { ScreenSlotContent(navState, 20)() },
            )
            22 -> IconButton(
                onClick = NavigationRouteAction(navState, 16),
                content = ProductionFilterKeys.actionIcon,
            )
            23 -> IconButton(
                onClick = NavigationRouteAction(navState, 17),
                content = ProductionFilterKeys.secondActionIcon,
            )
            24 -> FloatingActionButton(
                onClick = NavigationRouteAction(navState, 18),
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = Color.White,
                content = ProductionFilterKeys.fabIcon,
            )
            25 -> IconButton(
                onClick = NavigationRouteAction(navState, 19),
                content = PairFilterKeys.navigationIcon,
            )
            // Only the container colour is overridden, to primary at 10% alpha, so the title and
            // icon keep their defaults. Slot 28 likewise overrides only the container, with
            // errorContainer.
            26 -> TopAppBar(
                title = PairFilterKeys.title,
                navigationIcon = { ScreenSlotContent(navState, 25)() },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                ),
            )
            // Slot 27 passes 20 to NavigationRouteAction, the same number slot 0 gives to
            // RouteNavigation, but the two numbers go to different handler classes.
            27 -> IconButton(
                onClick = NavigationRouteAction(navState, 20),
                content = QuadFilterKeys.navigationIcon,
            )
            28 -> TopAppBar(
                title = QuadFilterKeys.title,
                navigationIcon = { ScreenSlotContent(navState, 27)() },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.errorContainer,
                ),
            )
            else -> ExtendedFloatingActionButton(
                text = OctetSortKeys.fabText,
                icon = OctetSortKeys.fabIcon,
                onClick = NavigationRouteAction(navState, 25),
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
            )
        }
    }
}
