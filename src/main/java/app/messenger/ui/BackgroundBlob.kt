package app.messenger.ui

import androidx.compose.ui.graphics.Color

/**
 * One soft circle of a conversation background: its centre ([x], [y]) and [size] as fractions of
 * the canvas, its [alpha] and [color].
 */
data class Blob(val x: Float, val y: Float, val size: Float, val alpha: Float, val color: Color)
