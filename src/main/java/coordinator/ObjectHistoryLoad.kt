/*
 * Starts loading one object's history without suspending the caller. run launches the work in the
 * view model's viewModelScope, so it is cancelled when that view model is cleared.
 */
package coordinator

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.coordinator.ObjectHistoryViewModel
import kotlinx.coroutines.launch

/**
 * Запускает загрузку истории объекта в viewModelScope.
 */
class ObjectHistoryLoad(
    private val viewModel: ObjectHistoryViewModel,
    private val objectId: String
) {
    fun run() {
        viewModel.viewModelScope.launch {
            ObjectHistoryLoader(viewModel, objectId, null).load()
        }
    }
}
