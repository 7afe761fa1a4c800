/*
 * Collects ProfileViewModel.events into a kind-0 NavigationCollector, so every event navigates to
 * login while collectEffects stays suspended.
 */
package app.navigation2

import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.profile.ProfileViewModel

class ProfileEffectCollector(private val viewModel: ProfileViewModel, private val navigator: NavController) {
    suspend fun collectEffects() {
        viewModel.events.collect(NavigationCollector(navigator, 0))
    }
}
