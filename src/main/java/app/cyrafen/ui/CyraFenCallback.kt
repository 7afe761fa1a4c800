/*
 * Click handler bound to one shift: kind 0 selects it and drops the current audit, and any other
 * kind loads its audit.
 */
package app.cyrafen.ui

import androidx.lifecycle.viewModelScope
import app.remote.dto.AdminShiftDto
import com.talvitor.work.presentation.screens.curator.cyrafen.CyraFenViewModel
import kotlinx.coroutines.launch

class CyraFenCallback(private val viewModel: CyraFenViewModel, private val shift: AdminShiftDto, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when {
            kind == 0 -> {
                viewModel.state.value = viewModel.state.value.copy(selectedShift = shift, audit = null)
            }
            else -> {
                val id = shift.id
                // viewModelScope ties the load to the view model rather than to the caller.
                viewModel.viewModelScope.launch {
                    viewModel.loadAudit(id)
                }
            }
        }
    }
}
