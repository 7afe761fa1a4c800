package app.screens2

import com.talvitor.work.presentation.screens.factory.EngineerViewModel
import kotlinx.coroutines.CoroutineScope

/** The save that takes a task into work (status in_progress). [completion] is unused. */
internal fun UpdateTaskProgressAction(viewModel: EngineerViewModel, taskId: String, completion: Any?): suspend () -> Result<Any?> =
    { SetInProgressCoroutine(viewModel, taskId) }

/** The save that completes a task (status done). [completion] is unused. */
internal fun CompleteTaskAction(viewModel: EngineerViewModel, taskId: String, completion: Any?): suspend () -> Result<Any?> =
    { EngineerTaskDoneRequest(viewModel, taskId) }

/** Runs [operation] as a pending save under [key]: a reload on success, the key released at the end. */
internal fun TaskOperationRunner(operation: suspend () -> Result<Any?>, viewModel: EngineerViewModel, key: String, completion: Any?): suspend CoroutineScope.() -> Unit =
    { PendingSaveCoroutine(viewModel, key, operation) }
