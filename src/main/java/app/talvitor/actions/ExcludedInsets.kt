package app.talvitor.actions

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Passes on only the sides of [wrapped] whose bits are set in [sides].
internal class ExcludedInsets(
    val wrapped: WindowInsets,
    val sides: Int
) : WindowInsets {
    // Left side: bit 8 in LTR, bit 2 in RTL.
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        if (sides and (if (layoutDirection == LayoutDirection.Ltr) 8 else 2) != 0)
            wrapped.getLeft(density, layoutDirection)
        else 0
    /**
     * Sides whose bit is clear report 0, not the wrapped value.
     */
    override fun getTop(density: Density): Int =
        if (sides and 0x10 != 0) wrapped.getTop(density) else 0
    // Right side: bit 4 in LTR, bit 1 in RTL.
    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        if (sides and (if (layoutDirection == LayoutDirection.Ltr) 4 else 1) != 0)
            wrapped.getRight(density, layoutDirection)
        else 0
    override fun getBottom(density: Density): Int =
        if (sides and 0x20 != 0) wrapped.getBottom(density) else 0
    /**
     * Equality needs both the same wrapped insets and the same bit set.
     */
    override fun equals(other: Any?): Boolean =
        other is ExcludedInsets && other.wrapped == wrapped && other.sides == sides
    override fun hashCode(): Int =
        wrapped.hashCode() * 31 + sides.hashCode()
    override fun toString(): String {
        val sideNames = StringBuilder()
        // Names are appended in a fixed order, whatever order the bits were combined in.
        if (sides and SIDES_START == SIDES_START) appendPlus(sideNames, "Start")
        if (sides and SIDES_LEFT == SIDES_LEFT) appendPlus(sideNames, "Left")
        // Top and Bottom test the literal bits also used by getTop and getBottom.
        if (sides and 0x10 == 16) appendPlus(sideNames, "Top")
        if (sides and SIDES_END == SIDES_END) appendPlus(sideNames, "End")
        if (sides and SIDES_RIGHT == SIDES_RIGHT) appendPlus(sideNames, "Right")
        if (sides and 0x20 == 32) appendPlus(sideNames, "Bottom")
        return "($wrapped only WindowInsetsSides($sideNames))"
    }
}

// WindowInsetsSides' Start, Left, End and Right (private in the library, so their values here):
// Start = AllowLeftInLtr(8) + AllowRightInRtl(1), End = AllowRightInLtr(4) + AllowLeftInRtl(2),
// Left = AllowLeftInLtr + AllowLeftInRtl, Right = AllowRightInLtr + AllowRightInRtl.
private const val SIDES_START = 9
private const val SIDES_END = 6
private const val SIDES_LEFT = 10
private const val SIDES_RIGHT = 5

// WindowInsetsSides' name appender: a '+' before every name but the first.
private fun appendPlus(sb: StringBuilder, text: String) {
    if (sb.isNotEmpty()) sb.append('+')
    sb.append(text)
}
