/*
 * Presents WindowInsets as PaddingValues, converting each side's pixels to Dp with the stored
 * [density] on every call, so results follow the insets' current values. Only left and right take
 * the layout direction, which is passed straight to the insets. Equality and hash cover both the
 * insets and the density.
 */
package app.talvitor.actions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

internal class InsetsPaddingValues(
    val insets: WindowInsets,
    val density: Density
) : PaddingValues {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        with(density) { insets.getLeft(this, layoutDirection).toDp() }
    override fun calculateTopPadding(): Dp =
        with(density) { insets.getTop(this).toDp() }
    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        with(density) { insets.getRight(this, layoutDirection).toDp() }
    override fun calculateBottomPadding(): Dp =
        with(density) { insets.getBottom(this).toDp() }
    override fun equals(other: Any?): Boolean =
        other is InsetsPaddingValues &&
            other.insets == insets &&
            other.density == density
    override fun hashCode(): Int =
        insets.hashCode() * 31 + density.hashCode()
    override fun toString(): String =
        "InsetsPaddingValues(insets=$insets, density=$density)"
}
