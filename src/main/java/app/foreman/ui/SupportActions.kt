/*
 * Hides the support flag before navigating. Index 0 goes to the tool-issue route, and every other
 * index, negative ones included, goes to the support messenger route.
 */
package app.foreman.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

fun supportActions(
    actionIndex: Int,
    navigator: NavController,
    showSupportState: MutableState<Boolean>,
) {
    when (actionIndex) {
        0 -> {
            showSupportState.value = false
            navigator.navigate(
                "tool_issue",
            )
        }
        else -> {
            showSupportState.value = false
            navigator.navigate(
                "messenger/support",
            )
        }
    }
}
