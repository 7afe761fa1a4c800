/*
 * Runs the view model's taskRepository.load with a null argument as a suspend call.
 */
package app.foreman.ui

import com.talvitor.work.presentation.screens.foreman.ForemanViewModel

class ForemanLoadTask(private val vm: ForemanViewModel) {
    suspend fun run() = vm.taskRepository.load(null)
}
