package components

import androidx.compose.runtime.MutableState

/** A click that raises a flag (opens the dialog that [state] shows); [index] names the caller's case. */
class StateAction(private val state: MutableState<*>, private val index: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = true
    }
}
