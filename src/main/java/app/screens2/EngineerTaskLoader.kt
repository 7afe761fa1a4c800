/*
 * Callback that launches one coroutine for an engineer task: action 0 updates its progress, and
 * any other value completes it. Both branches use the same "task:<id>" key in runningOperations,
 * so while that key is registered, a second launch for the task is skipped whichever action it
 * asks for.
 */
package app.screens2

import com.talvitor.work.data.models.EngineerTask
import com.talvitor.work.presentation.screens.factory.EngineerViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class EngineerTaskLoader(
    private val viewModel: EngineerViewModel,
    private val task: EngineerTask,
    private val action: Int,
) : () -> Unit {

    override fun invoke() {
        // For example, action 0 on task 7 registers "task:7" and runs UpdateTaskProgressAction,
        // while action 1 or -3 runs CompleteTaskAction under the same key.
        when (action) {
            0 -> {
                val id = task.id
                val key = "task:$id"
                val operation = UpdateTaskProgressAction(viewModel, id, null)
                // Nothing is launched while the same task key is already registered.
                if (viewModel.runningOperations.add(key)) {
                    viewModel.viewModelScope.launch(block = TaskOperationRunner(operation, viewModel, key, null))
                }
            }
            else -> {
                val id = task.id
                val key = "task:$id"
                val operation = CompleteTaskAction(viewModel, id, null)
                if (viewModel.runningOperations.add(key)) {
                    viewModel.viewModelScope.launch(block = TaskOperationRunner(operation, viewModel, key, null))
                }
            }
        }
    }
}
