/*
 * Requests status in_progress for a task and returns the repository Result unchanged to the
 * caller.
 */
package app.screens2

import app.work.repository.ProductionRepository2
import com.talvitor.work.presentation.screens.factory.EngineerViewModel

internal suspend fun SetInProgressCoroutine(viewModel: EngineerViewModel, taskId: String,): Result<Any?> {
    return (viewModel.productionRepo as ProductionRepository2).updateTaskStatus(taskId, "in_progress")
}
