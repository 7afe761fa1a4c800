package app.ui.buttons

import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.IncomingBatchDto
import com.talvitor.work.presentation.components.IncomingBatchesViewModel
import kotlinx.coroutines.launch

/**
 * The incoming batch card's buttons: 0 unloads a batch in route (it becomes delivered, [LoadBatchContinuation]),
 * 1 receives a delivered one (it becomes installed); either reloads the list after.
 */
class BatchActionCallback(
    val viewModel: IncomingBatchesViewModel,
    val batch: IncomingBatchDto,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            if (kind == 0) LoadBatchContinuation(viewModel, batch.id).invoke(this) else viewModel.receive(batch.id)
        }
    }
}
