/*
 * Turns one incoming value into a call to onResult and an update of a shared MutableState, with
 * the behaviour chosen by an integer mode. Modes 0, 1 and the fallback cast the value to String,
 * forward it and set state to false. Mode 2 lets only the first code through. Mode 3 forwards a
 * Uri kept in state. Mode 4 forwards a nullable String and puts a CyraFenMode into state.
 */
package app.reports

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.cyrafen.ui.CyraFenMode

internal class ReportActionCallback(
    private val mode: Int,
    private val onResult: (Any?) -> Unit,
    private val state: MutableState<Any?>,
) : (Any?) -> Unit {
    /**
     * This constructor fixes mode at 3, so the state must hold a Uri? and each argument must be a
     * Boolean.
     */
    constructor(state: MutableState<Any?>, onResult: (Any?) -> Unit) : this(
        3,
        onResult,
        state
    )

    override fun invoke(p0: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException when p0 is null or not a String, and that
                // happens before onResult or state is touched.
                val selectedDate = p0 as String
                onResult(selectedDate)
                state.value = false
            }

            1 -> {
                val selectedDate = p0 as String
                onResult(selectedDate)
                state.value = false
            }

            2 -> {
                val code = p0 as String
                // Only the first code is passed on; later ones are ignored
                if (!(state.value as Boolean)) {
                    state.value = true
                    onResult(code)
                }
            }

            3 -> {
                // When p0 is false, or state holds a null Uri, nothing is forwarded and state is
                // left as it was.
                if (p0 as Boolean) {
                    val value = state.value as Uri?
                    if (value != null) {
                        onResult(value.toString())
                    }
                }
            }

            4 -> {
                // This is the only mode that accepts a null argument, because the cast is to
                // String?.
                onResult(p0 as String?)
                // Mode 4 stores a CyraFenMode, so state here must hold that type rather than a
                // Boolean.
                state.value = CyraFenMode.MENU
            }

            else -> {
                val feedback = p0 as String
                onResult(feedback)
                state.value = false
            }
        }
    }
}
