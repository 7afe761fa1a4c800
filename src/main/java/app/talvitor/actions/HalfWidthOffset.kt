package app.talvitor.actions

import androidx.compose.ui.unit.LayoutDirection

// Offset of a start-aligned item inside [size]: 0 in LTR, the whole size otherwise.
internal object HalfWidthOffset : (Int, LayoutDirection) -> Int {
    /**
     * For size 7: LTR gives round(0 * 3.5) = 0, and any other direction gives round(2 * 3.5) = 7.
     */
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int =
        Math.round((1 + (if (layoutDirection != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
}
