/*
 * Passes initialValue to target, then sets visibleState to false; every variant value takes this
 * same path in this order.
 */
package app.camera

import androidx.compose.runtime.MutableState

class ResetAfterCallback(
    val target: (String) -> Unit,
    val initialValue: String,
    val visibleState: MutableState<Boolean>,
    val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                target(initialValue)
                visibleState.value = false
            }
            else -> {
                target(initialValue)
                visibleState.value = false
            }
        }
    }
}
