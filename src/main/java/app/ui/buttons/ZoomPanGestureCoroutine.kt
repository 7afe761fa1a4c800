/*
 * Listens for pinch and pan gestures and hands each event to a ZoomPanTransform, which writes the
 * shared scale and offset states. The call suspends until pointer input is cancelled.
 */
package app.ui.buttons

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.zoomPanGesture(scale: MutableFloatState, offset: MutableState<Offset>) {
    val lambda = ZoomPanTransform(this, scale, offset, 0)
    detectTransformGestures(onGesture = lambda)
}
