/*
 * Maps an integer kind to one batch action on the view model, so a single Function0 type can serve
 * as every no-argument callback.
 */
package app.toolkit

import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel
import kotlinx.coroutines.flow.update

class ToolKitBatchAction(
    private val viewModel: ToolKitBatchViewModel,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Example: sections A=[id1 delivered, id2 pending] and B=[id3 delivered] give {id1,
            // id3}, while a null batch gives an empty set. The result replaces any earlier
            // selection and does not add to it.
            0 -> {
                // Select every item that has already been delivered
                val selectedAcceptIds = (viewModel.mutableState.value.batch?.sections
                    ?: emptyMap()).values.flatten().filter { item -> item.status == "delivered" }
                    .map { item -> item.id }.toSet()
                viewModel.mutableState.update {
                    it.copy(
                        selectedAcceptIds = selectedAcceptIds
                    )
                }
            }

            1 -> {
                viewModel.mutableState.update {
                    it.copy(
                        selectedAcceptIds = emptySet()
                    )
                }
            }

            2 -> viewModel.setSearchQuery(null)
            // Kinds 3 to 6 each build a coroutine object around the view model and pass it to
            // onAction; any other kind, negatives included, calls loadBatch.
            3 -> viewModel.onAction(RefreshToolKitCoroutine(viewModel, null))
            4 -> viewModel.onAction(LoadToolKitCoroutine(viewModel, null))
            5 -> viewModel.onAction(AcceptSelectedCoroutine(viewModel, null))
            6 -> viewModel.onAction(PendingPhotoSubmitCoroutine(viewModel, null))
            else -> viewModel.loadBatch()
        }
    }
}
