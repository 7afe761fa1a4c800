/*
 * Runs loadObjectsAction in viewModelScope and waits for it, with mutableLoading set for the whole
 * wait; finally clears it even if the wait is cancelled.
 */
package app.ui.objects

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel
import kotlinx.coroutines.launch

/** Обновление списка объектов */
internal suspend fun CuratorObjectsViewModel.refreshObjectsAction() {
    mutableLoading.value = true
    try {
        val viewModel = this
        viewModel.viewModelScope.launch { 
            viewModel.loadObjectsAction()
        }.join()
    } finally {
        mutableLoading.value = false
    }
}
