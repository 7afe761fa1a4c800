/*
 * Called by the gesture detector for each event, the transform reads the shared scale, writes the
 * clamped offset first and the new scale last. It ignores centroid and rotation.
 */
package app.ui.buttons

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

// Applies pinch zoom (1x..5x) and keeps the pan offset within the scaled bounds
class ZoomPanTransform(
    private val scope: PointerInputScope,
    private val scale: MutableFloatState,
    private val offset: MutableState<Offset>,
    private val kind: Int,
) : (
    Offset,
    Offset,
    Float,
    Float
) -> Unit {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        val prevScale = scale.floatValue
        // Example: at 4x a zoom of 1.5 would give 6, which is clamped to 5.
        val newScale = (prevScale * zoom).coerceIn(1f, 5f)
        if (newScale > 1f) {
            val overZoom = newScale - 1f
            // The half-excess of the scaled content bounds the pan. At width 1000 and scale 3,
            // overZoom is 2 and maxPanX is 1000, so the 3000-wide content can move 1000 each way.
            val maxPanX = scope.size.width * overZoom / 2f
            val maxPanY = scope.size.height * overZoom / 2f
            // Pan is multiplied by the new scale.
            val nextX = (offset.value.x + pan.x * newScale).coerceIn(-maxPanX, maxPanX)
            val nextY = (offset.value.y + pan.y * newScale).coerceIn(-maxPanY, maxPanY)
            offset.value = Offset(nextX, nextY)
        } else {
            // Back at 1x the offset resets to zero, so the content is centred again.
            offset.value = Offset(0f, 0f)
        }
        scale.floatValue = newScale
    }
}
