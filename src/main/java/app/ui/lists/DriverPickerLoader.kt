/*
 * Loads drivers from the model's repository into its picker state. It sets loading first, then
 * either maps each result to a DriverPickerItem or records the failure message.
 */
package app.ui.lists

import com.talvitor.work.presentation.components.pickers.DriverPickerViewModel
import kotlinx.coroutines.flow.update

private suspend fun DriverPickerLoader(model: DriverPickerViewModel) {
    model.state.update { it.copy(loading = true, error = null) }
    // The title falls back from name to phone to a fixed placeholder. The subtitle shows the phone
    // or a dash.
    model.repository.fetchDrivers()
        .onSuccess { list ->
            val items = list.map { dto ->
                DriverPickerItem(
                    id = dto.id,
                    title = dto.name ?: dto.phone ?: "(без имени)",
                    subtitle = dto.phone ?: "—",
                    busy = dto.busy,
                )
            }
            model.state.update { it.copy(drivers = items, loading = false) }
        }
        .onFailure { e ->
            model.state.update { it.copy(loading = false, error = e.message) }
        }
}
