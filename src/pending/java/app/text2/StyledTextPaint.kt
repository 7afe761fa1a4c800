/*
 * Extends the framework TextPaint so Compose text styling (brush, blend mode, draw style, shadow
 * and decoration) can be applied to it. Each setter compares against the last value it stored and
 * skips the work when nothing changed, so these private fields act as a cache that only the
 * setters update. Blend mode, shader and stroke settings go through a Compose Paint wrapper that
 * pNativePaint creates once from this paint and then reuses. Color, fill style, shadow and
 * decoration flags are set on the TextPaint directly.
 */
package app.text2

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextDecoration
import app.colors.scaleAlpha
import app.paint.PaintWrapper
import androidx.compose.ui.graphics.Paint as ComposePaint

/**
 * TextPaint, применяющий кисть, тень, стиль отрисовки и декорации текста
 */
class StyledTextPaint(flags: Int) : TextPaint(flags) {
    /**
     * These fields hold the last values applied by their setters and are used only to detect
     * changes; setters that ignore null leave them as they were.
     */
    private var textDecoration: TextDecoration? = null
    private var drawStyle: DrawStyle? = null
    private var blendMode: BlendMode = BlendMode.SrcOver
    private var shadow: Shadow? = null
    private var nativePaint: PaintWrapper? = null

    private var brush: Brush? = null
    /**
     * Together with brush and shaderSize, this describes the last ShaderBrush applied; all three
     * are cleared together when a solid color or a null brush is set.
     */
    private var shader: State<Shader?>? = null
    private var shaderSize: Size? = null

    fun pNativePaint(): ComposePaint {
        val pnp = nativePaint
        return pnp ?: PaintWrapper(this).also {
            nativePaint = it
        }
    }

    fun setBlendMode(
        blendMode: BlendMode
    ) {
        // SrcOver is the initial value and the paint's default, so a first call with SrcOver changes nothing on the paint.
        if (blendMode == this.blendMode) return

        pNativePaint().blendMode = blendMode

        this.blendMode = blendMode
    }

    fun setBrush(e: Brush?,
        size: Size,
        alpha: Float
    ) {
        // A null brush drops the cached shader and removes any shader from the paint, but keeps
        // the current color.
        if (e == null) {
            shader = null
            brush = null
            shaderSize = null
            setShader(null)
        } else if (e is SolidColor) {
            // A solid brush becomes a plain color with alpha scaled in, which also clears any
            // cached shader.
            applyColor(scaleAlpha(e.value, alpha))
        } else if (e is ShaderBrush) {
            // Reuse is decided by equality: the same ShaderBrush at the same size keeps the
            // existing shader instead of calling createShader again.
            val firstBrushApplication = brush != e
            val sizeChanged = shaderSize != size
            // Шейдер создаётся только когда размер известен
            if ((firstBrushApplication || sizeChanged) && size != Size.Unspecified) {
                brush = e
                shaderSize = size
                shader = derivedStateOf { e.createShader(size) }
            }

            // When the size is Unspecified, no shader is built, and whatever was cached before,
            // possibly nothing, is installed.
            val result = shader?.value
            pNativePaint().shader = result

            MessageItem.setAlpha(this, alpha)
        }
    }

    /**
     * Color.Unspecified is ignored. Any other color replaces a shader, and clearing brush makes
     * the next ShaderBrush count as a first application.
     */
    fun applyColor(color: Color) {
        if (color != Color.Unspecified) {
            setColor(color.toArgb())
            shader = null
            brush = null
            shaderSize = null
            setShader(null)
        }
    }

    /**
     * Null keeps the current style. Fill sets the framework style directly, while Stroke copies
     * width, miter, join, cap and path effect through the wrapper.
     */
    fun setDrawStyle(drawStyle: DrawStyle?) {
        if (drawStyle == null) return

        if (this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            if (drawStyle == Fill) {
                style = Paint.Style.FILL
            } else if (drawStyle is Stroke) {
                pNativePaint().style = PaintingStyle.Stroke
                pNativePaint().strokeWidth = drawStyle.width
                pNativePaint().asFrameworkPaint().strokeMiter = drawStyle.miter
                pNativePaint().strokeJoin = drawStyle.join
                pNativePaint().strokeCap = drawStyle.cap
                pNativePaint().asFrameworkPaint().pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null) return
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                // A zero blur radius becomes the smallest positive float, because
                // Paint.setShadowLayer removes the shadow when the radius is 0.
                val blurRadius = shadow.blurRadius
                setShadowLayer(
                    if (blurRadius == 0f) Float.MIN_VALUE else blurRadius,
                    shadow.offset.x,
                    shadow.offset.y,
                    shadow.color.toArgb()
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration == null) return
        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            // OR-ing in a bit leaves the mask unchanged only if that bit was already set, so a
            // combined Underline and LineThrough decoration enables both flags.
            isUnderlineText = textDecoration.mask or TextDecoration.Underline.mask == textDecoration.mask
            isStrikeThruText = textDecoration.mask or TextDecoration.LineThrough.mask == textDecoration.mask
        }
    }

}
