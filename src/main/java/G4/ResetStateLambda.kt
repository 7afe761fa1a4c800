package G4

import androidx.compose.runtime.MutableState

/**
 * The click action that writes the constant of [resetCase] into a Boolean [state]
 * ([app.ui.screens.ResetStateLambda]: case 11 writes true, e.g. opens a dialog).
 */
class ResetStateLambda(state: MutableState<Boolean>, resetCase: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val reset = app.ui.screens.ResetStateLambda(state as MutableState<Any?>, resetCase)

    override fun invoke() {
        reset()
    }
}
