/*
 * Renders one piece of navigation chrome, or a whole screen, chosen by an integer index, with
 * every piece acting on the same NavController. Icon-button indices pair a shared icon with a
 * click handler (NavigationAction, ScreenAction or ToolKitAction, each given its own index). Each
 * top app bar gets its navigation icon by building a fresh ScreenContent for another index,
 * usually the one just before it, and invoking it. The second invoke is not composable and turns
 * messenger callbacks into route navigation.
 */
package app.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.actions.ScreenAction
import app.board.BoardTopBar
import app.catalog.CatalogTopBar
import app.compose.util.UiHelpers
import app.details.DetailsScreen
import app.details.DetailsTopBar
import app.entry.EntryTopBar
import app.history.HistoryItemTopBar
import app.history.HistoryTopBar
import app.listing.ListingButtons
import app.listing.ListingIcons
import app.listing.ListingTopBar
import app.overview.OverviewTopBar
import app.summary.SummaryScreen
import app.toolkit.ToolKitAction
import app.toolkit.ToolKitIcons
import app.tools.ToolsTopBar

/**
 * Holds nothing but the controller and the index, so new instances are built inline inside the
 * navigationIcon lambdas below.
 */
internal class ScreenContent(private val navController: NavController, private val index: Int) {
    /**
     * The opt-in is required because TopAppBar and TopAppBarDefaults are experimental Material3
     * APIs.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Branches mostly come in pairs: an icon button at one index and, at the next, a TopAppBar
        // that nests it, as with 1 and 2, 3 and 4, or 25 and 26.
        when (index) {
            // NavigationAction has no route for 0 or 1, so both of these buttons pop the back
            // stack.
            0 -> IconButton(onClick = NavigationAction(navController, 0), content = NavigationIcons.icon)
            1 -> IconButton(onClick = NavigationAction(navController, 1), content = OverviewTopBar.icon)
            2 -> {
                // Traced: index 2 draws this bar, its navigation icon is index 1, and tapping that
                // runs NavigationAction 1, which pops the back stack.
                TopAppBar(
                    title = OverviewTopBar.title,
                    navigationIcon = { ScreenContent(navController, 1).invoke() },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                        titleContentColor = MaterialTheme.colorScheme.onPrimary
                    )
                )
            }
            // NavigationAction 2 also has no route, so this button pops the back stack.
            3 -> IconButton(onClick = NavigationAction(navController, 2), content = DetailsTopBar.icon)
            4 -> {
                // Unlike the other coloured bars, icon and title use fixed white rather than
                // onPrimary, so they do not follow the theme's onPrimary colour.
                TopAppBar(
                    title = DetailsTopBar.title,
                    navigationIcon = { ScreenContent(navController, 3).invoke() },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        navigationIconContentColor = Color.White,
                        titleContentColor = Color.White
                    )
                )
            }
            // This is the only button here given NavigationAction 11, so it navigates up instead
            // of popping.
            5 -> IconButton(onClick = NavigationAction(navController, 11), content = EntryTopBar.icon)
            6 -> {
                TopAppBar(
                    title = EntryTopBar.title,
                    navigationIcon = { ScreenContent(navController, 5).invoke() },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                        titleContentColor = MaterialTheme.colorScheme.onPrimary
                    )
                )
            }
            // NavigationAction 13, and 22 and 23 below, all land in that class's else branch and
            // pop the back stack.
            7 -> IconButton(onClick = NavigationAction(navController, 13), content = HistoryTopBar.icon)
            8 -> {
                TopAppBar(
                    title = HistoryTopBar.title,
                    navigationIcon = { ScreenContent(navController, 7).invoke() },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                        titleContentColor = MaterialTheme.colorScheme.onPrimary
                    )
                )
            }
            9 -> IconButton(onClick = NavigationAction(navController, 22), content = HistoryItemTopBar.icon)
            10 -> {
                // No colors argument, so this bar and those at 12, 24 and 26 use the
                // TopAppBarDefaults colours.
                TopAppBar(
                    title = HistoryItemTopBar.title,
                    navigationIcon = { ScreenContent(navController, 9).invoke() }
                )
            }
            11 -> IconButton(onClick = NavigationAction(navController, 23), content = ToolsTopBar.icon)
            12 -> {
                TopAppBar(
                    title = ToolsTopBar.title,
                    navigationIcon = { ScreenContent(navController, 11).invoke() }
                )
            }
            // Indices 13, 16 and 17 render whole screens rather than bar elements.
            13 -> UiHelpers.Content(navController)
            16 -> DetailsScreen(navController)
            17 -> SummaryScreen(navController)
            // From here on the handlers are ScreenAction, whose indices are interpreted by that
            // class, not by NavigationAction's table, even where values such as 22 and 23 repeat.
            18 -> IconButton(onClick = ScreenAction(navController, 22), content = ListingTopBar.icon)
            19 -> {
                TopAppBar(
                    title = ListingTopBar.title,
                    navigationIcon = { ScreenContent(navController, 18).invoke() },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                        titleContentColor = MaterialTheme.colorScheme.onPrimary
                    )
                )
            }
            20 -> IconButton(onClick = ScreenAction(navController, 23), content = ListingButtons.icon)
            21 -> {
                // Uses primary and onPrimary explicitly, matching the coloured app bars, and fires
                // ScreenAction 24.
                FloatingActionButton(
                    onClick = ScreenAction(navController, 24),
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                    content = ListingButtons.fabIcon
                )
            }
            22 -> IconButton(onClick = ScreenAction(navController, 25), content = ListingIcons.icon)
            23 -> IconButton(onClick = ScreenAction(navController, 26), content = CatalogTopBar.icon)
            24 -> {
                TopAppBar(
                    title = CatalogTopBar.title,
                    navigationIcon = { ScreenContent(navController, 23).invoke() }
                )
            }
            25 -> IconButton(onClick = ScreenAction(navController, 27), content = BoardTopBar.icon)
            26 -> {
                TopAppBar(
                    title = BoardTopBar.title,
                    navigationIcon = { ScreenContent(navController, 25).invoke() }
                )
            }
            // Indices 27 and 28 both draw from ToolKitIcons but pass ToolKitAction indices 0 and
            // 1; 28 is also the navigation icon of the fallback bar below.
            27 -> IconButton(onClick = ToolKitAction(navController, 0), content = ToolKitIcons.buttonIcon)
            28 -> IconButton(onClick = ToolKitAction(navController, 1), content = ToolKitIcons.navigationIcon)
            else -> {
                // Fallback bar, reached by any index above 28, any negative index, and 14 and 15,
                // which have no branch in this composable.
                TopAppBar(
                    title = ToolKitIcons.title,
                    navigationIcon = { ScreenContent(navController, 28).invoke() },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                        titleContentColor = MaterialTheme.colorScheme.onPrimary
                    )
                )
            }
        }
    }

    // Messenger callbacks: 14 opens a conversation topic, 15 replaces the current screen
    operator fun invoke(tid: String, extra: Any) {
        // Any index other than 14 or 15 makes this call do nothing.
        when (index) {
            14 -> {
                // extra must be a String under 14 and a Boolean under 15; the as cast throws
                // ClassCastException for any other type.
                val topicId = extra as String
                // Example: tid "42" with topicId "7" produces the route
                // messenger/conversation/42?topicId=7.
                navController.navigate("messenger/conversation/$tid?topicId=$topicId")
            }
            15 -> {
                val openTopics = extra as Boolean
                // Popping before navigating keeps the back stack one entry shorter than stacking
                // would, so Back from the new screen skips the one that issued the callback.
                navController.popBackStack()
                // true opens the topic list for tid and false opens its conversation directly, so
                // tid "42" gives messenger/topics/42 or messenger/conversation/42.
                if (openTopics) {
                    navController.navigate("messenger/topics/$tid")
                } else {
                    navController.navigate("messenger/conversation/$tid")
                }
            }
        }
    }
}
