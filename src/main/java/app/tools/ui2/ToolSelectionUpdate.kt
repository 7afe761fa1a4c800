/*
 * A no-argument callback that writes into a shared `MutableState`. Modes other than 2 store the
 * int itself, while mode 2 reads the state as a list of ints and stores a copy with one entry
 * removed.
 */
package app.tools.ui2

import androidx.compose.runtime.MutableState

class ToolSelectionUpdate(
    private val value: Int,
    private val state: MutableState<Any>,
    private val mode: Int
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        when(mode) {
            0 -> { state.value = value }
            1 -> { state.value = value }
            // value is the index of the entry to remove
            2 -> { state.value = ((state.value as List<Int>).toMutableList().apply { removeAt(value) }) }
            else -> { state.value = value }
        }
    }

    /**
     * The two-argument form always builds mode 2, so callers passing only state and index get the
     * removal.
     */
    constructor(
        state: MutableState<Any>,
        value: Int
    ) : this(value, state, 2)
}
