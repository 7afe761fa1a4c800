/*
 * Accumulates horizontal drag distance into offsetState and resets it to zero when the drag ends
 * or is cancelled, calling onSeekFinished before the reset only when a drag completes.
 */
package app.audio.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.dragGestureLoop(onSeekFinished: () -> Unit, offsetState: MutableFloatState) {
    detectDragGestures(
        onDragEnd = {
            onSeekFinished()
            offsetState.floatValue = 0f
        },
        onDragCancel = { offsetState.floatValue = 0f },
        onDrag = { _, dragAmount ->
            offsetState.floatValue += dragAmount.x
        }
    )
}
