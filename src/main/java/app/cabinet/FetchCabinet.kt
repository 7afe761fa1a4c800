/*
 * Starts a cabinet fetch in the view model's scope and reloads the object tree only after a
 * successful fetch; a failed fetch changes nothing here.
 */
package app.cabinet

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.siteobject.ObjectViewModel
import kotlinx.coroutines.launch

fun ObjectViewModel.fetchCabinet(
    floorLocalId: String,
    objectLocalId: String,
    cabinetNumber: String,
) {
    viewModelScope.launch {
        val result = repository.fetchCabinet(floorLocalId, objectLocalId, cabinetNumber)
        // Reload the object tree once the cabinet is available.
        if (result.isSuccess) loadTree()
    }
}
