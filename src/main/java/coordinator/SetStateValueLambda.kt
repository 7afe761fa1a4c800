/*
 * Click handler that assigns the captured LocalSite, possibly null, to the MutableState. Both
 * arity branches make the same assignment, which recomposes every reader of the state.
 */
package coordinator

import app.session.LocalSite
import androidx.compose.runtime.MutableState

/** Writes the captured site into the state. */
internal class SetStateValueLambda(
    private val newValue: LocalSite?,
    private val state: MutableState<LocalSite?>,
    private val arity: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (arity) {
            0 -> state.value = newValue
            else -> state.value = newValue
        }
    }
}
