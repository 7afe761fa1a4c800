/*
 * Writes amount into text as a whole number, halved in mode 0: 7.9 gives "3" in mode 0 and "7"
 * otherwise.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState

class ValueTextSetter(val mode: Int, val amount: Double, val text: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> text.value = (amount / 2).toInt().toString()
            else -> text.value = amount.toInt().toString()
        }
    }
}
