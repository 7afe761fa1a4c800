/*
 * Runs the view model's teamRepository.refresh as a suspend call, with no arguments.
 */
package app.foreman.ui

import com.talvitor.work.presentation.screens.foreman.ForemanViewModel

class ForemanRefreshTask(private val vm: ForemanViewModel) {
    suspend fun run() = vm.teamRepository.refresh()
}
