/*
 * Sets the shared nullable flag according to kind: kinds 0, 1, 3, 5 and 8 clear it, kinds 2 and 4
 * set it, and any other kind resets it to null.
 */
package app.messenger.ui

import androidx.compose.runtime.MutableState

internal class SetBooleanStateLambda(
    private val flagState: MutableState<Boolean?>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0, 1, 3, 5, 8 -> flagState.value = false
            2, 4 -> flagState.value = true
            else -> flagState.value = null
        }
    }
}
