/*
 * Sends every event from the view model's events flow to a NavigationCollector, which drives the
 * given NavController.
 */
package app.instructions

import androidx.navigation.NavController
import app.navigation2.NavigationCollector
import com.talvitor.work.presentation.screens.instructions.InstructionsViewModel

internal suspend fun InstructionsViewModel.CollectInstructionsFlow(navigate: NavController): Nothing {
    events.collect(NavigationCollector(navigate, 9))
}
