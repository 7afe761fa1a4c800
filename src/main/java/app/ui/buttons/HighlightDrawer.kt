/*
 * Draws a dimming layer over a DrawScope: 80% opaque black over the whole canvas, with an optional
 * rounded hole cut out around bounds.
 */
package app.ui.buttons

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class HighlightDrawer(
    private val bounds: Rect?,
    private val inset: Float,
    private val cornerRadius: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            drawRect(color = Color.Black.copy(alpha = 0.8f))
            // BlendMode.Clear erases the dim layer, and inset widens each side, so a 100x40 rect
            // with inset 8 clears 116x56.
            bounds?.let { rect ->
                drawRoundRect(
                    color = Color.Transparent,
                    topLeft = Offset(rect.left - inset, rect.top - inset),
                    size = Size(rect.width + inset * 2, rect.height + inset * 2),
                    cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                    blendMode = BlendMode.Clear,
                )
            }
        }
    }
}
