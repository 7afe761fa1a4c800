package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

/** Colours as packed values (the `value` bits of the graphics library's `Color`). */
object GraphicsKit {
    /** The packed value of an ARGB colour int. */
    @JvmStatic
    fun colorFromArgb(argb: Int): Long = Color(argb).value.toLong()

    /** The packed value of the colour with these components in [colorSpace]. */
    @JvmStatic
    fun color(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Long =
        Color(red, green, blue, alpha, colorSpace).value.toLong()
}
