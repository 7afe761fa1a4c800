/*
 * Starts loadObjectTree on the view model's scope only when objectId differs from
 * vm.currentObjectId.
 */
package app.foreman.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.foreman.ForemanObjectReadViewModel
import kotlinx.coroutines.launch

class ObjectIdLoader(
    private val vm: ForemanObjectReadViewModel,
    private val objectId: String
) {
    fun run() {
        val oid = objectId
        // Only reload when a different object is requested
        if (vm.currentObjectId == oid) return
        // The id is recorded before the load is launched, so a repeated run with the same id
        // returns early even while loading.
        vm.currentObjectId = oid
        vm.viewModelScope.launch {
            vm.loadObjectTree(oid)
        }
    }
}
