package app.ui.buttons

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.components.ShiftControlBarViewModel
import kotlinx.coroutines.launch

/**
 * Start (mode 0) or finish (any other mode) action of the shift control bar: either records the
 * pending action in [stateHolder] or launches it on the view model right away.
 */
class ShiftControlBarStartFinishAction(
    val isStart: Boolean,
    val viewModel: ShiftControlBarViewModel,
    val stateHolder: MutableState<String?>,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // With isStart true this only records the pending action; the coroutine launches
                // only when isStart is false.
                if (isStart) stateHolder.value = "start" else
                    viewModel.viewModelScope.launch(block = StartShiftAction(viewModel))
            }

            else -> {
                // Every mode except 0, including negative values, lands in this branch.
                if (isStart) stateHolder.value = "finish" else
                    viewModel.viewModelScope.launch(block = LoadShiftAction(viewModel))
            }
        }
    }
}
