package app.ui.buttons

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Kinds 15 and 16 skip null text; every other kind writes text as is, so a null text clears the
 * state.
 */
class StringStateSetter(
    val text: String?,
    val state: MutableState<String?>,
    val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // These kinds keep the current value when there is no text
            15,
            16,
            -> if (text != null) state.value = text
            else -> state.value = text
        }
    }
}
