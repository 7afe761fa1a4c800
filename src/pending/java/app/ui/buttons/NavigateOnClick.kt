package app.ui.buttons

import j2.y_2

// Runs the callback, then navigates to the route selected by destination
class NavigateOnClick(
    val onClick: () -> Unit,
    val navigator: y_2,
    val destination: Int,
) : () -> Unit {
    override fun invoke() {
        // onClick always runs before navigating. Any destination outside 0–5 goes to settings.
        when (destination) {
            0 -> {
                onClick()
                y_2.n(navigator, "pending_actions", null, 6)
            }
            1 -> {
                onClick()
                val route = "legal_document/" + "self_employed_contract"
                y_2.n(navigator, route, null, 6)
            }
            2 -> {
                onClick()
                y_2.n(navigator, "batches", null, 6)
            }
            3 -> {
                onClick()
                // This opens the tools hub with its tab query set to "incoming".
                val route = "tools/hub?tab=" + "incoming"
                y_2.n(navigator, route, null, 6)
            }
            4 -> {
                onClick()
                y_2.n(navigator, "shift_history", null, 6)
            }
            5 -> {
                onClick()
                y_2.n(navigator, "notifications", null, 6)
            }
            else -> {
                onClick()
                y_2.n(navigator, "settings", null, 6)
            }
        }
    }
}
