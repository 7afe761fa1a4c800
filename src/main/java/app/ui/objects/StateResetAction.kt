/*
 * Click handler that changes a shared state and calls onAction, with the order and new value
 * picked by branch. Branch 1 calls onAction first and then stores CyraFenMode.AUDIT. Branch 2
 * hands the state to setPausedState. Every other branch sets false before calling onAction.
 */
package app.ui.objects

import androidx.compose.runtime.MutableState
import app.installer.home.setPausedState
import app.cyrafen.ui.CyraFenMode

/**
 * The state is typed MutableState<Any?> so that one class can store either a Boolean or a
 * CyraFenMode value.
 */
class StateResetAction(private val onAction: () -> Unit, private val state: MutableState<Any?>, private val branch: Int) : Function0<Unit> {
    override fun invoke() {
        when (branch) {
            0 -> { state.value = false
            onAction() }
            1 -> { onAction()
            state.value = CyraFenMode.AUDIT }
            2 -> { setPausedState(state, false)
            onAction() }
            3 -> { state.value = false
            onAction() }
            4 -> { state.value = false
            onAction() }
            5 -> { state.value = false
            onAction() }
            else -> { state.value = false
            onAction() }
        }
    }
}
