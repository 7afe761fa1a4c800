/*
 * Bundles four callbacks behind one three-argument function, with `mode` choosing the branch and
 * `state`, `enabled` and `payload` cast to whatever that branch needs. Mode 0 builds a value from
 * a ScrollerPosition inside a replaceable group and returns it. Mode 1 emits button content, and
 * mode 2 acts as a layout measure function returning a MeasureResult. Any other mode emits a
 * section header whose content wraps a FieldValidationLambda. The two constructors fill the same
 * fields.
 */
package app.screens.callbacks

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import app.camera.FieldValidationLambda
import app.screens.common.StatusKt

class MultiSlotComposeLambda : Function3<Any?, Any?, Any?, Any?> {

    private val mode: Int
    private val state: Any?
    private val enabled: Boolean

    private val payload: Any?

    constructor(state: Any?, enabled: Boolean, payload: Any?, mode: Int) {
        this.mode = mode
        this.state = state
        this.enabled = enabled
        this.payload = payload
    }

    /**
     * Moving the Boolean to the first position gives this constructor a signature distinct from
     * the other one. The stored values end up the same either way.
     */
    constructor(enabled: Boolean, state: Any?, payload: Any?, mode: Int) {
        this.mode = mode
        this.enabled = enabled
        this.state = state
        this.payload = payload
    }

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val unit = Unit
        val payload = payload
        val enabled = enabled
        val state = state
        when (mode) {
            // Scrollable modifier bound to the scroller position
            0 -> {
                val composer = arg2 as Composer
                // This group must be closed by `endReplaceableGroup` before returning, which is
                // why the return comes after that call.
                composer.startReplaceableGroup(805428266)
                val rtl = composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl
                val scroll = state as ScrollerPosition
                // `reverseDirection` is true for a vertical orientation or a left-to-right layout.
                // A horizontal orientation gives true in LTR but false in RTL.
                val reverseDirection = scroll.orientationState.value == Orientation.Vertical || !rtl
                // Remembered slots are read in a fixed order on every pass: delta callback, then
                // scrollable state, then wrapper. Each `rememberedValue` call happens even when
                // its value is rebuilt, which keeps the slot positions aligned between
                // recompositions.
                val scrollChanged = composer.changed(scroll)
                var onDelta = composer.rememberedValue()
                val empty = Composer.Empty
                // The delta callback is rebuilt on first composition and whenever `scroll`
                // changes.
                if (scrollChanged || onDelta === empty) {
                    onDelta = B.U_2(scroll, 11)
                    composer.updateRememberedValue(onDelta)
                }
                val onDeltaState = W.e_2.N(onDelta as Function1<*, *>, composer)
                var rememberedScrollable = composer.rememberedValue()
                // This slot is filled only on first composition and is not keyed on `scroll`. It
                // holds the ScrollDeltaLambda built from `onDeltaState`, not from `onDelta`
                // itself.
                if (rememberedScrollable === empty) {
                    rememberedScrollable = y.q(ScrollDeltaLambda(onDeltaState, 11))
                    composer.updateRememberedValue(rememberedScrollable)
                }
                val scrollableState = rememberedScrollable as ScrollableState
                val stateChanged = composer.changed(scrollableState) or composer.changed(scroll)
                var scrollScope = composer.rememberedValue()
                // The wrapper is recreated when either the scrollable state or the scroller
                // position changes.
                if (stateChanged || scrollScope === empty) {
                    scrollScope = WrappedScrollableState(scrollableState, scroll)
                    composer.updateRememberedValue(scrollScope)
                }
                // Scrolling is passed as enabled only when `enabled` is true and the position's
                // maximum is non-zero, so a maximum of exactly 0f turns it off. `payload` may be
                // null as the interaction source.
                val composable2 = androidx.compose.foundation.gestures.a_2.b(
                    Modifier,
                    scrollScope as WrappedScrollableState,
                    scroll.orientationState.value,
                    null,
                    enabled && scroll.maximumState.floatValue != 0f,
                    reverseDirection,
                    null,
                    payload as MutableInteractionSource?,
                    null
                )
                composer.endReplaceableGroup()
                return composable2
            }

            // Button content: progress indicator or icon with label
            1 -> {
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = Modifier
                // `enabled` picks between the two branches. Each branch has its own group key, so
                // switching branches replaces the group's content rather than reusing it.
                if (enabled) {
                    composer.startReplaceableGroup(751834329)
                    val size = androidx.compose.foundation.layout.d_2.o(modifier, 20f)
                    Q.h5_2.a(2, 0, 438, 24, p0.u_2.f, 0L, composer, size)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(751960282)
                    // In the other branch, `state` must be a `v0.f_2` and `payload` a String. They
                    // are separated by the 8f call.
                    Q.b3_2.b(state as v0.f_2, null, null, 0L, composer, 48, 12)
                    k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.s(modifier, 8f))
                    Q.v7_2.b(
                        payload as String,
                        null,
                        0L,
                        0L,
                        null,
                        V0.B_2.D,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196608,
                        0,
                        131038
                    )
                    composer.endReplaceableGroup()
                }
                return unit
            }

            // Measures the content within the clamped width and height
            2 -> {
                val measureScope = arg1 as MeasureScope
                val measurable = arg2 as Measurable
                val constraints = arg3 as Constraints
                // The target width and height are derived from the two MutableIntState values
                // together with the incoming constraints.
                val width = Z7.c_2.F((state as MutableIntState).intValue, constraints)
                val height = Z7.c_2.E((payload as MutableIntState).intValue, constraints)
                // When `enabled` is true, min and max width both become `width`, fixing the
                // child's width. Otherwise the incoming width bounds are kept. Max height is
                // replaced in both cases, and min height is left as given.
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = if (enabled) width else constraints.minWidth,
                        maxWidth = if (!enabled) constraints.maxWidth else width,
                        maxHeight = height
                    )
                )
                // The layout takes exactly the placeable's measured size with no alignment lines,
                // and `B.n_2(placeable, 10)` is passed as the placement block.
                return measureScope.layout(placeable.width, placeable.height, emptyMap(), B.n_2(placeable, 10))
            }

            else -> {
                val composer2 = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    if (composer2.skipping) {
                        composer2.skipToGroupEnd()
                        return unit
                    }
                }
                // The header title is a fixed string. Its content is built by `e0.b_2.d` under a
                // constant key from a FieldValidationLambda in mode 1, which receives the list,
                // the flag and the text.
                StatusKt.SectionHeader(
                    "История объекта",
                    e0.b_2.d(
                        -1617716350,
                        composer2,
                        FieldValidationLambda(
                            state as List<*>,
                            enabled,
                            payload as String,
                            1
                        )
                    ),
                    composer2,
                    54
                )
                return unit
            }
        }
    }
}
