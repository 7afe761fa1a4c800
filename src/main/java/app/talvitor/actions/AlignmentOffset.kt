/*
 * Gives the offset that centers a zero-size item within [width], about half of it (10 gives 5);
 * layout direction is ignored.
 */
package app.talvitor.actions

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

internal class AlignmentOffset : (Int, LayoutDirection) -> Int {
    private val alignment: Alignment.Vertical = Alignment.CenterVertically
    override fun invoke(width: Int, layoutDirection: LayoutDirection): Int =
        alignment.align(0, width)
}
