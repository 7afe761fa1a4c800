/*
 * Adapts a NavController to a one-argument callback. The action code fixed at construction picks
 * the branch, and that branch casts the untyped argument to the type it needs, so a wrong argument
 * throws ClassCastException. Code 2 only configures a caller-supplied NavOptionsBuilder and does
 * not navigate.
 */
package app.foreman.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.main.MainTab
import app.main.navigateToTab

// Navigation callbacks; [action] selects which one this instance performs.
internal class NavigationHandler(
    private val navController: NavController,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (action) {
            0 -> {
                val sid = arg as String
                navController.navigate("camera/$sid/0")
            }
            1 -> {
                val sid = arg as String
                navController.navigate("camera/$sid/0")
            }
            2 -> {
                val options = arg as NavOptionsBuilder
                // Clears the back stack up to and including the graph's start destination, and
                // launchSingleTop avoids stacking a duplicate destination on top.
                options.popUpTo(navController.graph.startDestinationId) { inclusive = true }
                options.launchSingleTop = true
            }
            3 -> {
                val tab = arg as MainTab
                navigateToTab(navController, tab)
            }
            4 -> {
                val tab = arg as MainTab
                navigateToTab(navController, tab)
            }
            5 -> {
                val threadId = arg as String
                navController.navigate("messenger/conversation/$threadId")
            }
            else -> {
                val threadId = arg as String
                navController.navigate("messenger/topics/$threadId")
            }
        }
    }
}
