/*
 * Passes each event from the view model's events flow to a NavigationCollector built on the
 * NavController, so collect suspends while that flow is active.
 */
package app.installer.home

import com.talvitor.work.presentation.screens.installer.InstallerHomeViewModel
import androidx.navigation.NavController
import app.navigation2.NavigationCollector

private class InstallerHomeCollector(
    private val model: InstallerHomeViewModel,
    private val navigator: NavController,
) {
    suspend fun collect() {
        model.events.collect(NavigationCollector(navigator, 8))
    }
}
