/*
 * Builds no-argument actions that each write one fixed value into a shared MutableState, chosen by
 * an integer kind. Kinds 0 to 28 write true, false, null or one of several strings, or toggle the
 * value. Any other kind writes true. The second overload only casts a typed state so it can reuse
 * the first.
 */
package coordinator

import androidx.compose.runtime.MutableState

// kind selects which value the returned action writes into the shared state
fun FilterStateSetter(kind: Int, state: MutableState<Any?>): () -> Unit = { ->
    when (kind) {
        0 -> state.value = true
        1 -> state.value = false
        2 -> state.value = true
        3 -> state.value = false
        4 -> state.value = null
        5 -> state.value = null
        6 -> state.value = true
        7 -> state.value = true
        8 -> state.value = true
        9 -> state.value = true
        10 -> state.value = false
        11 -> state.value = false
        12 -> state.value = false
        13 -> state.value = null
        14 -> state.value = true
        15 -> state.value = false
        // Kind 16 flips the current value, so the state must already hold a Boolean. A null or any
        // other type throws at the cast.
        16 -> state.value = !(state.value as Boolean)
        17 -> state.value = null
        18 -> state.value = null
        19 -> state.value = ""
        20 -> state.value = "all"
        21 -> state.value = "active"
        22 -> state.value = "completed"
        23 -> state.value = "archived"
        24 -> state.value = false
        25 -> state.value = false
        26 -> state.value = true
        27 -> state.value = null
        28 -> state.value = false
        else -> state.value = true
    }
}

/** [FilterStateSetter] with the state first, over a typed state. */
@Suppress("UNCHECKED_CAST")
fun FilterStateSetter(state: MutableState<*>, kind: Int): () -> Unit = FilterStateSetter(kind, state as MutableState<Any?>)
