/*
 * Renders a column with one selectable chip per entry of options, then a chip for the "__other__"
 * sentinel, and a spacer and text field that appear only while the sentinel is selected.
 * selectedState holds the chosen string: every chip compares it with its own value, and every
 * click handler is built around it. The field text is kept separately in otherTextState, which
 * supplies the field value and is handed to StateSetter. Nothing here clears it when the field
 * hides. Handlers are kept through composerImpl.P() and l0() and are rebuilt when P() yields
 * W.n_2.a.
 */
package app.ui.buttons

import app.work.repository.ChatBannerLambda
import app.ui.common.StateAction
import app.ui.shared.StateSetter

/**
 * Список вариантов с отдельным вариантом «__other__» и полем ввода для него.
 */
internal class ReasonOptionsContent(val selectedState: W.l0_2<String>, val otherTextState: W.l0_2<String>, val options: List<String>) : Function2<W.o_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: W.o_2, changed: Int) {
        // The body is skipped only when (changed and 0xb) equals 2 and F() is true, and in that
        // case U() runs instead. For example, changed = 3 gives 3, so the body runs whatever F()
        // returns.
        if ((changed and 0xb) != 2 || !(composer as W.s_2).F()) {
            val modifier = i0.n_2.b
            val columnPolicy = B.B_2.a(B.m_2.c, i0.b_2.m, composer, 0)
            val composerImpl = composer as W.s_2
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.o()
            val materializedModifier = i0.q.d(composer, modifier)
            val nodeConstructor = H0.j_2.b
            // Node setup throws if composerImpl.a is not a W.f_2. It then calls n(nodeConstructor)
            // or o0() depending on O, and writes columnPolicy, localMap, the key hash and
            // materializedModifier through the H0.j_2 setters, in that order.
            if (composerImpl.a !is W.f_2) {
                W.e_2.D()
                throw NullPointerException()
            }
            composerImpl.f0()
            if (composerImpl.O) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.o0()
            }
            W.e_2.R(H0.j_2.f, composer, columnPolicy)
            W.e_2.R(H0.j_2.e, composer, localMap)
            val setCompositeKeyHash = H0.j_2.g
            if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
                p2.c_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            W.e_2.R(H0.j_2.d, composer, materializedModifier)
            // Every b0 here is matched by an r(false). The loop group closes after the loop, and
            // each per-option group closes right after its handler lookup.
            composerImpl.b0(-1355295662)
            for (option in options) {
                // The match is plain string equality, so duplicate entries in options light up
                // together, and an entry equal to "__other__" would also light the sentinel chip.
                val isSelected = selectedState.value == option
                composerImpl.b0(40887296)
                val optionChanged = composerImpl.h(option)
                var onClick = composerImpl.P()
                // A new OptionSelect is built and stored with l0 when h(option) is true or P()
                // yields W.n_2.a. It receives only option and selectedState.
                if (optionChanged || onClick === W.n_2.a) {
                    onClick = OptionSelect(option, selectedState, 1)
                    composerImpl.l0(onClick)
                }
                val onOptionClick = onClick as () -> Unit
                composerImpl.r(false)
                Q.K0_2.c(isSelected, onOptionClick, e0.b_2.d(-1884314000, composer, ChatBannerLambda(option, 3)),
                        androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, 2f, 1), false, null, null, null, null, null,
                        null, null, composer, 3456, 0, 4080)
            }
            composerImpl.r(false)
            val otherSelected = selectedState.value == "__other__"
            composerImpl.b0(-1355282005)
            var onOther = composerImpl.P()
            if (onOther === W.n_2.a) {
                onOther = StateAction(selectedState, 17)
                composerImpl.l0(onOther)
            }
            val onOtherClick = onOther as () -> Unit
            composerImpl.r(false)
            Q.K0_2.c(otherSelected, onOtherClick, ReasonLambdas.otherChipLabel, androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, 2f, 1), false, null, null, null,
                    null, null, null, null, composer, 3504, 0, 4080)
            composerImpl.b0(-1355275143)
            // Поле ввода показывается только для своего варианта
            if (selectedState.value == "__other__") {
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 8f))
                val value = otherTextState.value
                val fieldModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                composerImpl.b0(-1355269020)
                var onChange = composerImpl.P()
                if (onChange === W.n_2.a) {
                    onChange = StateSetter(otherTextState, 4)
                    composerImpl.l0(onChange)
                }
                val onValueChange = onChange as (String) -> Unit
                composerImpl.r(false)
                Q.V4_2.b(value, onValueChange, fieldModifier, false, false, null, ReasonLambdas.otherFieldLabel, null, null, null, null, null, null, false, null, null,
                        null, false, 0, 2, null, null, null, composer, 1573296, 805306368, 0, 7864248)
            }
            composerImpl.r(false)
            composerImpl.r(true)
        } else {
            (composer as W.s_2).U()
        }
    }
}
