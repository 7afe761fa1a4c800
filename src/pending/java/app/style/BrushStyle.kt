/*
 * Brush-backed style value whose color is always Unspecified; equality and hashing both key on the
 * brush and the alpha.
 */
package app.style

import app.graphics.Brush
import app.graphics.Color
import app.graphics.ShaderBrush

// Text style that paints with a brush at a given alpha.
internal class BrushStyle(val value: ShaderBrush, override val alpha: Float) : StyleValue {
    override val color: Color
        get() = Color.Unspecified

    override val brush: Brush
        get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BrushStyle) return false

        if (value != other.value) return false
        // compareTo treats NaN as equal to NaN and tells 0.0f apart from -0.0f, which matches
        // Float.hashCode below.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
