package common

import app.compose.util.packFloats

object CommonHelpers {
    /** An offset packed like a size: x in the high 32 bits, y in the low 32 (app.compose.util.packFloats). */
    @JvmStatic
    fun offset(x: Float, y: Float): Long = packFloats(x, y)
}
