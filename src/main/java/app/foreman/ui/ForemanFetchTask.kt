/*
 * Runs the view model's taskRepository.fetch with a null argument as a suspend call.
 */
package app.foreman.ui

import com.talvitor.work.presentation.screens.foreman.ForemanViewModel

class ForemanFetchTask(private val vm: ForemanViewModel) {
    suspend fun run() = vm.taskRepository.fetch(null)
}
