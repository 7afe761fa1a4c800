package colorspace

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces as GraphicsColorSpaces

/** The colour spaces that the helpers name. */
object ColorSpaces {
    @JvmField
    val srgb: ColorSpace = GraphicsColorSpaces.Srgb
}
