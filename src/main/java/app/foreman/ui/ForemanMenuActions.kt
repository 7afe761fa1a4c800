/*
 * Maps a menu index to a view-model call that carries a navigation lambda. Index 0 uses the
 * primary action, while 1 and 2 use the navigation action. Any other index, negative ones
 * included, falls back to destination 3.
 */
package app.foreman.ui

import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel

internal fun foremanMenuAction(
    actionIndex: Int,
    viewModel: ForemanViewModel,
    navigator: NavController,
) {
    // Each menu entry hands the view model its own navigation callback.
    when (actionIndex) {
        0 -> viewModel.runPrimaryAction { openMenuDestination(navigator, 0) }
        1 -> viewModel.runNavigationAction { openMenuDestination(navigator, 1) }
        2 -> viewModel.runNavigationAction { openMenuDestination(navigator, 2) }
        else -> viewModel.runNavigationAction { openMenuDestination(navigator, 3) }
    }
}
