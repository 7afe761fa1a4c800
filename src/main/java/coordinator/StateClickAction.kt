package coordinator

import androidx.compose.runtime.MutableState

/** A header button's click: clears the text [state] holds (the new entry starts empty); [index] names the caller's case. */
class StateClickAction(private val state: MutableState<String>, private val index: Int) : () -> Unit {
    override fun invoke() {
        state.value = ""
    }
}
