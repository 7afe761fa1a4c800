/*
 * Loads the driver list from the view model's repository into its state: it marks loading and
 * clears the error first, then either replaces the whole state with the drivers or records the
 * failure message.
 */
package app.tools.ui2

import com.talvitor.work.presentation.screens.tools.DriverPickerViewModel

class DriverPickerLoader(
    private val viewModel: DriverPickerViewModel,
) {

    suspend operator fun invoke() {
        viewModel._state.value = viewModel._state.value.copy(isLoading = true, error = null)
        val result = viewModel.repository.loadDrivers()
        if (result.isSuccess) {
            viewModel._state.value = DriverPickerState(drivers = result.getOrThrow())
        }
        result.exceptionOrNull()?.let { err ->
            viewModel._state.value = viewModel._state.value.copy(isLoading = false, error = err.message)
        }
    }
}
