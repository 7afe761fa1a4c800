/*
 * Acts as one callback type whose behaviour is picked by an integer mode. Most modes store a
 * String or Boolean in the shared state; others filter digits, flip a flag, append to a list, or
 * emit rows or filter chips into a LazyListScope. Values are cast without checks, so a value of
 * the wrong type for its mode throws ClassCastException.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState

// The mode selects which field-update callback this instance acts as
class WalletF3StateSetter(val mode: Int, val state: MutableState<Any?>) : Function1<Any?, Unit> {
    /** The same setter for a typed [state], with the arguments in the coordinator forms' order. */
    @Suppress("UNCHECKED_CAST")
    constructor(state: MutableState<*>, mode: Int) : this(mode, state as MutableState<Any?>)

    override fun invoke(value: Any?) {
        when (mode) {
            22 -> state.value = value as String
            21 -> state.value = value as String
            20 -> state.value = value as String
            // Appends the given list to the current one, and an empty list leaves state untouched.
            19 -> if ((value as List<*>).isNotEmpty()) state.value = (state.value as List<*>) + value
            // Here value is a LazyListScope rather than data, and each current list element
            // becomes one Text row.
            18 -> (value as LazyListScope).items((state.value as List<*>).size) { index ->
                Text((state.value as List<*>)[index].toString())
            }
            17 -> state.value = value as String
            16 -> {
                // Each pair is a stored filter key and its shown label. A chip is selected when
                // state holds its key, and clicking it stores that key.
                val filters = listOf(
                    "all" to "Все",
                    "hourly" to "Ежечас",
                    "problem" to "Проблема",
                    "question" to "Вопрос")
                (value as LazyListScope).items(filters.size) { index ->
                    val (key, label) = filters[index]
                    FilterChip(
                        selected = state.value == key,
                        onClick = { state.value = key },
                        label = { Text(label) }
                    )
                }
            }
            15 -> state.value = value as String
            14 -> state.value = value as String
            13 -> state.value = value as String
            12 -> state.value = value as String
            11 -> state.value = value as String
            10 -> state.value = value as String
            // Modes 9 and 8 ignore value and flip the stored Boolean, so state must already hold
            // one.
            9 -> state.value = !(state.value as Boolean)
            8 -> run {
                state.value = !(state.value as Boolean)
            }
            7 -> state.value = value as String
            6 -> state.value = value as String
            5 -> state.value = value as Boolean
            4 -> state.value = value as Boolean
            3 -> state.value = value as Boolean
            // Keeps at most four digits, so "12a345" becomes "1234".
            2 -> state.value = (value as String).filter { it.isDigit() }.take(4)
            1 -> state.value = value as String
            // Uses the same digit filter without a length limit, so "1 2-3" becomes "123".
            0 -> state.value = (value as String).filter { it.isDigit() }
            27 -> run {
                state.value = value as String
            }
            26 -> run {
                state.value = value as String
            }
            25 -> run {
                state.value = value as String
            }
            24 -> run {
                state.value = value as String
            }
            23 -> run {
                state.value = value as String
            }
            28 -> run {
                state.value = value as String
            }
            else -> run {
                // Any mode not listed above, including a negative one, stores value as a String.
                state.value = value as String
            }
        }
    }
}
