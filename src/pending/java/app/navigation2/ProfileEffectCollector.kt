package app.navigation2

import com.talvitor.work.presentation.screens.profile.ProfileViewModel

class ProfileEffectCollector(private val viewModel: ProfileViewModel, private val navigator: j2.y_2) {
    /**
     * Suspends while events keeps emitting, and every event gets the kind 0 handling.
     */
    suspend fun collectEffects() {
        viewModel.events.collect(NavigationCollector(navigator, 0))
    }
}
