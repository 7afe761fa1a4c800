/*
 * Applies one fixed write to a caller-supplied Compose state, chosen by an integer code, so one
 * class can serve many click handlers.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState

class ResetStateLambda(private val state: androidx.compose.runtime.MutableState<*>, private val action: Int) : Function0<Unit> {
    override fun invoke(): Unit {
        // Codes 0, 10, 12, 24 and 25 write null, and code 3 writes 0. Any unlisted code, such as 1
        // or 2, writes false.
        when (action) {
            0, 10, 12 -> (state as MutableState<Any?>).value = null
            3 -> (state as MutableState<Any?>).value = 0
            // Codes 13 to 15 flip the current value, so the state must hold a Boolean for them.
            13, 14, 15 -> { val s = state as MutableState<Boolean>; s.value = !s.value }
            18, 21 -> (state as MutableState<Any?>).value = true
            4, 5, 6 -> (state as MutableState<Any?>).value = true
            7 -> (state as MutableState<Any?>).value = true
            8 -> (state as MutableState<Any?>).value = true
            24, 25 -> (state as MutableState<Any?>).value = null
            28 -> (state as MutableState<Any?>).value = true
            else -> (state as MutableState<Any?>).value = false
        }
    }
}
