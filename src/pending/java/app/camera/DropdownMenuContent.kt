/*
 * Composes a dropdown control in one of two forms, picked by the public constructor used. Variant
 * 0 shows a fixed text with a change callback that ignores edits; variant 1 shows the text held in
 * a state holder and installs TextChangeHandler. Both pass the value, label and an ExpandIcon to
 * Q.V4_2.b, then pass the expanded flag, a CollapseAction and the options content to scope.a. One
 * expanded state holder goes to the icon, the dismiss callback and the option items, so all three
 * act on the same flag.
 */
package app.camera

import app.icons.ExpandIcon
import app.input.TextChangeHandler
import app.menu.CollapseAction
import app.menu.OptionItems
import app.options.TextOptionItems
import app.work.repository.LabelText

/**
 * The fields mean different things in each form. In variant 0, target is the expanded state,
 * labelOrExpanded the label and text the shown text. In variant 1, target is the text state,
 * labelOrExpanded the expanded state and text the label. The casts in invoke rely on this mapping.
 */
class DropdownMenuContent private constructor(
    val variant: Int,
    val target: W.l0_2<*>,
    val enabled: Boolean,
    val labelOrExpanded: Any?,
    val text: String,
    val options: List<String>,
    val onSelect: (String) -> Unit
) : (Q.z2_2, W.o_2, Int) -> Unit {

    // Editable field: the text lives in textState, the label is shown above it
    constructor(
        textState: W.l0_2<String>,
        enabled: Boolean,
        expandedState: W.l0_2<Boolean>,
        label: String,
        options: List<String>,
        onSelect: (String) -> Unit
    ) : this(1, textState, enabled, expandedState, label, options, onSelect)

    // Read-only field showing a fixed text
    constructor(
        text: String,
        enabled: Boolean,
        label: String,
        expandedState: W.l0_2<Boolean>,
        options: List<String>,
        onSelect: (String) -> Unit
    ) : this(0, expandedState, enabled, label, text, options, onSelect)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Q.z2_2, composer: W.o_2, changed: Int) {
        when (variant) {
            0 -> {
                // If changed has none of the 0xe bits, 4 or 2 is ORed in depending on h(scope).
                // For example, changed 0 gives dirty 4 or 2, while changed 6 is kept as it is.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as W.s_2).h(scope)) 4 else 2)
                } else {
                    changed
                }
                // U() runs instead of the body only when dirty masked with 0x5b equals 18 and F()
                // is true. Dirty 18 qualifies; dirty 4 masks to 0 and runs the body.
                if ((dirty and 0x5b) == 18 && (composer as W.s_2).F()) {
                    (composer as W.s_2).U()
                } else {
                    val modifier = androidx.compose.foundation.layout.d_2.d(Q.z2_2.b(scope, i0.n_2.b), 1.0f)
                    val onValueChange = NoOpCallbacks.ignoreText
                    val label = e0.b_2.d(1094946712, composer, LabelText(labelOrExpanded as String, 18))
                    val expandedState = target as W.l0_2<Boolean>
                    val trailingIcon = e0.b_2.d(742036405, composer, ExpandIcon(expandedState, 3))
                    Q.V4_2.b(
                        text, onValueChange, modifier, enabled, true, null, label, null, null, trailingIcon, null,
                        null, null, false, null, null, null, true, 0, 0, null, null, null, composer,
                        806903856, 12582912, 0, 8256928
                    )
                    val expanded = expandedState.value
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(356483661)
                    // A CollapseAction is created and stored through l0 only when P() yields
                    // W.n_2.a; otherwise whatever P() returned is used. The b0 and r(false) calls
                    // bracket this lookup.
                    var onDismiss = composerImpl.P()
                    if (onDismiss == W.n_2.a) {
                        onDismiss = CollapseAction(expandedState, 16)
                        composerImpl.l0(onDismiss)
                    }
                    composerImpl.r(false)
                    // The second flag word is 6 ORed with dirty shifted left by 3 and masked to
                    // 0x70. Dirty 4 gives 6 or 32 = 38, and dirty 2 gives 22.
                    scope.a(
                        expanded, onDismiss as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f, null,
                        e0.b_2.d(-1873782980, composerImpl, OptionItems(options, expandedState, onSelect)),
                        composerImpl, 48, 6 or ((dirty shl 3) and 0x70), 1020
                    )
                }
            }
            else -> {
                var dirty = changed
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or (if ((composer as W.s_2).h(scope)) 4 else 2)
                }
                if ((dirty and 0x5b) == 18 && (composer as W.s_2).F()) {
                    (composer as W.s_2).U()
                } else {
                    val textState = target as W.l0_2<String>
                    val value = textState.value
                    val modifier = androidx.compose.foundation.layout.d_2.d(Q.z2_2.b(scope, i0.n_2.b), 1.0f)
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-1752142506)
                    val textChanged = composerImpl.h(textState)
                    var onValueChange = composerImpl.P()
                    val empty = W.n_2.a
                    val expandedState = labelOrExpanded as W.l0_2<Boolean>
                    // Unlike the dismiss callback, a new handler is also made whenever
                    // h(textState) returns true, not only when P() yields the empty marker.
                    if (textChanged || onValueChange == empty) {
                        onValueChange = TextChangeHandler(textState, expandedState, 3)
                        composerImpl.l0(onValueChange)
                    }
                    composerImpl.r(false)
                    // Here text holds the label, not the field value, because of the secondary
                    // constructor's argument order.
                    val label = e0.b_2.d(1365036214, composerImpl, LabelText(text, 21))
                    val trailingIcon = e0.b_2.d(-1538846573, composerImpl, ExpandIcon(expandedState, 4))
                    Q.V4_2.b(
                        value, onValueChange as (String) -> Unit, modifier, enabled, false, null, label, null, null,
                        trailingIcon, null, null, null, false, null, null, null, true, 0, 0, null, null, null,
                        composerImpl, 806879232, 12582912, 0, 8256944
                    )
                    val expanded = expandedState.value
                    composerImpl.b0(-1752130229)
                    var onDismiss = composerImpl.P()
                    if (onDismiss == empty) {
                        onDismiss = CollapseAction(expandedState, 22)
                        composerImpl.l0(onDismiss)
                    }
                    composerImpl.r(false)
                    // TextOptionItems also receives textState, which OptionItems in variant 0 does
                    // not get.
                    scope.a(
                        expanded, onDismiss as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f, null,
                        e0.b_2.d(
                            1793021786, composerImpl,
                            TextOptionItems(options, expandedState, onSelect, textState, 7)
                        ),
                        composerImpl, 48, 6 or ((dirty shl 3) and 0x70), 1020
                    )
                }
            }
        }
    }
}
