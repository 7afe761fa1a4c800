/*
 * Passes a single value from a site edit dialog to CoordinatorViewModel.updateSite as the argument
 * chosen by mode, then sets loading to false.
 */
package coordinator

import androidx.compose.runtime.MutableState
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel

/**
 * Applies an edited site field (0: status, 1: measurements, otherwise comments) and closes the dialog.
 */
class StatusUpdateCallback(
    val viewModel: CoordinatorViewModel,
    val loading: MutableState<Boolean>,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (mode) {
            0 -> {
                // A value that is not a String throws ClassCastException here, so updateSite is
                // never called and loading keeps its current value.
                val newStatus = p0 as String
                viewModel.updateSite(status = newStatus)
                loading.value = false
            }

            1 -> {
                // Generic arguments are erased at runtime, so this cast checks only that the value
                // is a Map.
                val newMeasurements = p0 as Map<String, Int>
                viewModel.updateSite(measurements = newMeasurements)
                loading.value = false
            }

            else -> {
                val newComments = p0 as String
                viewModel.updateSite(comments = newComments)
                loading.value = false
            }
        }
    }
}
