/*
 * Works as a double-tap handler in the (Offset) -> Unit shape, switching between the two scale
 * values.
 */
package app.ui.buttons

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Переключает масштаб между обычным и увеличенным; при возврате сбрасывает смещение.
class ScaleToggleLambda(
    private val scaleState: MutableFloatState,
    private val offsetState: MutableState<Offset>
) : (Offset) -> Unit {

    override fun invoke(v: Offset) {
        val currentScale = scaleState.floatValue
        // With 1.5 as the cut-off between 1 and 2.5, a scale of 2.5 or 1.8 drops back to 1, while
        // 1 or 1.2 jumps to 2.5.
        if (currentScale > 1.5f) {
            scaleState.floatValue = 1f
            offsetState.value = Offset.Zero
        } else {
            // The offset is left as it is when zooming in; it is reset only on the way back to 1.
            scaleState.floatValue = 2.5f
        }
    }
}
