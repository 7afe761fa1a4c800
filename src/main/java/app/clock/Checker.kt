/*
 * Contract pairing a PixelSize match test with an on/off flag.
 */
package app.clock

import app.ui.dimension.PixelSize

interface Checker {
    fun matches(pixelSize: PixelSize): Boolean
    fun isEnabled(): Boolean
}
