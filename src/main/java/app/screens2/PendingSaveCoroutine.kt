/*
 * Runs a save action for a task, then reloads on success or shows an error on failure.
 */
package app.screens2

import com.talvitor.work.presentation.screens.factory.EngineerViewModel

internal suspend fun PendingSaveCoroutine(
    viewModel: EngineerViewModel,
    taskId: String,
    action: suspend () -> Result<Any?>
) {
    try {
        val result = action()
        if (result.isSuccess) {
            viewModel.reload()
        } else {
            // Clears loading so the error replaces the spinner.
            viewModel.state.value = viewModel.state.value.copy(
                loading = false,
                error = "Не удалось сохранить изменение. Проверьте подключение и повторите действие."
            )
        }
    } finally {
        // Runs even if action throws, so the task id does not stay in seenIds.
        viewModel.seenIds.remove(taskId)
    }
}
