/*
 * Runs the view model's teamRepository.sync as a suspend call, with no arguments.
 */
package app.foreman.ui

import com.talvitor.work.presentation.screens.foreman.ForemanViewModel

class ForemanSyncTask(private val vm: ForemanViewModel) {
    suspend fun run() = vm.teamRepository.sync()
}
