/*
 * Starts the batch load in the view model's own scope and returns at once without waiting for the
 * load to finish.
 */
package app.screens2

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.factory.BatchDetailViewModel
import kotlinx.coroutines.launch

suspend fun BatchLoadSuspend(viewModel: BatchDetailViewModel, batchId: String) {
    viewModel.viewModelScope.launch {
        viewModel.load(batchId)
    }
}
