/*
 * Handles taps inside a pointer-input scope: a double tap toggles the zoom held in the scale and
 * offset states, and a single tap flips the boolean in tapState.
 */
package app.ui.buttons

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class AnimationLoopContinuation(
    private val scaleState: MutableFloatState,
    private val offsetState: MutableState<Offset>,
    private val tapState: MutableState<Boolean>,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // This call suspends while the gesture scope is active; because onDoubleTap is set, onTap
        // fires only after the double-tap timeout has passed.
        scope.detectTapGestures(
            onDoubleTap = ScaleToggleLambda(scaleState, offsetState),
            onTap = { tapState.value = !tapState.value },
        )
    }
}
