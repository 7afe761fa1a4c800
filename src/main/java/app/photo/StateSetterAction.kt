package app.photo

import androidx.compose.runtime.MutableState

/** Действие, изменяющее MutableState; что именно записать, выбирает typeKind. */
class StateSetterAction(
    state: MutableState<*>,
    private val typeKind: Int
) : Function0<Unit> {
    // A state of any value type: each kind writes a value of the type its callers' state holds.
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke() {
        // Any kind not listed here writes true.
        when (typeKind) {
            0, 4, 5, 6, 9, 10, 14, 15, 19 -> state.value = false
            // These kinds require a Boolean in state, or the cast throws.
            11, 24, 25, 26 -> state.value = !(state.value as Boolean)
            17 -> state.value = "__other__"
            20, 21 -> state.value = null
            23 -> state.value = ""
            else -> state.value = true
        }
    }
}
