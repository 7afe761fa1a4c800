/*
 * Turns a mode number into a click handler for the shift control bar: each call launches a block
 * on the view model's scope, ShiftResumeCoroutine for mode 0, ShiftEndCoroutine for 1 and
 * PauseShiftAction for any other value.
 */
package app.ui.buttons

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.components.ShiftControlBarViewModel
import kotlinx.coroutines.launch

class ShiftControlBarActions(
    val viewModel: ShiftControlBarViewModel,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel.viewModelScope.launch(block = ShiftResumeCoroutine(viewModel))
            }

            1 -> {
                viewModel.viewModelScope.launch(block = ShiftEndCoroutine(viewModel))
            }

            else -> {
                viewModel.viewModelScope.launch(block = PauseShiftAction(viewModel))
            }
        }
    }
}
