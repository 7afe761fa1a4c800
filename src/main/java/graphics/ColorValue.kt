package graphics

import androidx.compose.ui.graphics.Color

/** A colour held as its packed value (see [GraphicsKit]). */
@JvmInline
value class ColorValue(val packed: Long) {
    companion object {
        @JvmStatic
        fun red(packed: Long): Float = Color(packed.toULong()).red

        @JvmStatic
        fun green(packed: Long): Float = Color(packed.toULong()).green

        @JvmStatic
        fun blue(packed: Long): Float = Color(packed.toULong()).blue
    }
}
