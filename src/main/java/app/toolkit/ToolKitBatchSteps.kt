package app.toolkit

import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The batch's refresh, as a step of [ToolKitBatchViewModel.onAction]. */
class RefreshToolKitCoroutine(private val viewModel: ToolKitBatchViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadBatch()
}

/** The batch's load (after its photo came), as a step of [ToolKitBatchViewModel.onAction]. */
class LoadToolKitCoroutine(private val viewModel: ToolKitBatchViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadBatch()
}

/** [AcceptSelectedCoroutine] as a step of [ToolKitBatchViewModel.onAction]. */
fun AcceptSelectedCoroutine(viewModel: ToolKitBatchViewModel, completion: Continuation<*>?): suspend (CoroutineScope) -> Any? =
    { AcceptSelectedCoroutine(viewModel) }

/** [PendingPhotoSubmitCoroutine] as a step of [ToolKitBatchViewModel.onAction]. */
fun PendingPhotoSubmitCoroutine(viewModel: ToolKitBatchViewModel, completion: Continuation<*>?): suspend (CoroutineScope) -> Any? =
    { PendingPhotoSubmitCoroutine(viewModel) }
