/*
 * Pads its child by the insets that outer modifiers have not already consumed, and passes the
 * widened consumed set down. onModifierLocalsUpdated reads the consumed insets from above into two
 * states: the remainder, which measure turns into padding, and the union, which inner consumers
 * read through value. Before the first update both states hold [insets], so the full insets are
 * padded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.talvitor.actions

import androidx.compose.foundation.layout.ModifierLocalConsumedWindowInsets
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

/**
 * Applies [insets] as padding around its child and provides insets to inner modifiers under the
 * key ModifierLocalConsumedWindowInsets. Equality uses only [insets], so the two states do not count.
 */
internal class InsetsPaddingModifier(val insets: WindowInsets) :
    LayoutModifier,
    ModifierLocalConsumer,
    ModifierLocalProvider<WindowInsets> {

    // Insets applied as padding by this modifier.
    private val insetsState = mutableStateOf(insets)
    // Insets handed on to the modifiers below.
    private val paddingState = mutableStateOf(insets)
    override val value: WindowInsets
        get() = paddingState.value
    override val key: ProvidableModifierLocal<WindowInsets>
        get() = ModifierLocalConsumedWindowInsets
    override fun equals(other: Any?): Boolean =
        this === other || other is InsetsPaddingModifier && other.insets == insets
    override fun hashCode(): Int =
        insets.hashCode()
    /**
     * The child gets the incoming constraints shrunk by the padding (Constraints.offset keeps them
     * at zero or above). The result is the child size plus padding, clamped back into the
     * constraints. Example: left 10, right 20 and max width 300 give the child at most 270; a
     * 270-wide child yields width 300 and is placed at x 10.
     */
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val left = insetsState.value.getLeft(this, layoutDirection)
        val top = insetsState.value.getTop(this)
        val right = insetsState.value.getRight(this, layoutDirection)
        val bottom = insetsState.value.getBottom(this)
        val horizontal = left + right
        val vertical = top + bottom
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)
        return layout(width, height, emptyMap()) {
            placeable.place(left, top)
        }
    }
    /**
     * exclude subtracts side by side and never goes below zero, while union takes the larger value
     * on each side. With [insets] bottom 48 and bottom 48 already consumed, nothing is padded, but
     * 48 is still passed on.
     */
    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        with(scope) { ModifierLocalConsumedWindowInsets.current }.let {
            insetsState.value = insets.exclude(it)
            paddingState.value = it.union(insets)
        }
    }
}
