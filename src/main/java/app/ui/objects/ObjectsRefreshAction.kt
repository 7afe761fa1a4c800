/*
 * Implements a no-argument callback whose effect is fixed at construction by action. Action 0
 * starts a refresh in the view model's scope, 1 and any unknown value reset the filters, and 2 and
 * 3 show or hide the dialog.
 */
package app.ui.objects

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel
import kotlinx.coroutines.launch

// Runs one of several view-model actions, selected by [action].
class ObjectsRefreshAction(
    private val vm: CuratorObjectsViewModel,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // A new refresh is launched only while isRefreshing is false, so repeated pulls
                // during a refresh start nothing extra.
                if (!vm.isRefreshing.value) {
                    vm.viewModelScope.launch { refreshObjects(vm) }
                }
            }
            1 -> vm.resetFilters()
            // copy keeps every other field of the current UI state and changes only showDialog.
            2 -> vm.uiState.value = vm.uiState.value.copy(showDialog = true)
            3 -> vm.uiState.value = vm.uiState.value.copy(showDialog = false)
            else -> vm.resetFilters()
        }
    }
}
