/*
 * Marks a task done by sending the status "done" for taskId and returns the repository call's
 * result.
 */
package app.screens2

import app.work.repository.ProductionRepository2
import com.talvitor.work.presentation.screens.factory.EngineerViewModel

internal suspend fun EngineerTaskDoneRequest(viewModel: EngineerViewModel, taskId: String) =
    (viewModel.productionRepository as ProductionRepository2).updateTaskStatus(taskId, "done")
