package app.ui.dimension

/** A size in pixels. */
data class PixelSize(val width: Int, val height: Int)
