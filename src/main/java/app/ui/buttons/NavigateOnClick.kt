/*
 * A function object that calls the supplied callback and then navigates with the given
 * NavController to one of seven fixed routes picked by an integer code.
 */
package app.ui.buttons

import androidx.navigation.NavController

// Runs the callback, then navigates to the route selected by destination
class NavigateOnClick(
    val onClick: () -> Unit,
    val navigator: NavController,
    val destination: Int,
) : () -> Unit {
    override fun invoke() {
        // Codes 0 to 5 each have their own route, and any other value, such as -1 or 9, falls
        // through to settings.
        when (destination) {
            0 -> {
                onClick()
                navigator.navigate("pending_actions")
            }
            1 -> {
                onClick()
                val route = "legal_document/" + "self_employed_contract"
                navigator.navigate(route)
            }
            2 -> {
                onClick()
                navigator.navigate("batches")
            }
            3 -> {
                onClick()
                // The hub route carries a tab query argument, giving the route
                // tools/hub?tab=incoming.
                val route = "tools/hub?tab=" + "incoming"
                navigator.navigate(route)
            }
            4 -> {
                onClick()
                navigator.navigate("shift_history")
            }
            5 -> {
                onClick()
                navigator.navigate("notifications")
            }
            else -> {
                onClick()
                navigator.navigate("settings")
            }
        }
    }
}
