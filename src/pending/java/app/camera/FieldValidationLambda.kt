/*
 * Composable content with two modes chosen by index. Index 0 draws a z3_2.d control with a cached
 * click handler, and its third argument depends on the entered text. Any other index delegates to
 * ObjectReportCards.cards. The untyped fields are cast per mode: index 0 needs a (String) -> Unit
 * and a W.l0_2<String>, and other indexes need a List<String> and a String. A mismatch throws
 * ClassCastException.
 */
package app.camera

import Q.z3_2
import app.ui.objects.ObjectReportCards
import app.ui.buttons.StateCallbackLambda

class FieldValidationLambda(
    val source: Any,
    val allowBlank: Boolean,
    val textState: Any,
    val index: Int
    ) : kotlin.jvm.functions.Function2<W.o_2, Int, kotlin.Unit> {

    override fun invoke(p1: W.o_2, p2: Int) {
        // Nothing changed: let the composer skip this group
        if ((p2 and 0xb) == 2 && (p1 as W.s_2).F()) {
            (p1 as W.s_2).U()
            return
        }
        when (index) {
            0 -> {
                val composer = p1 as W.s_2
                composer.b0(2061882946)
                val label = source as (String) -> Unit
                // Only label is checked for changes, not state. If the same label arrives with a
                // new state object, the cached handler still refers to the old state.
                val changed = composer.h(label)
                var remembered = composer.P()
                val state = textState as W.l0_2<String>
                // Remembered click handler, rebuilt when the callback changes
                if (changed || remembered === W.n_2.a) {
                    remembered = StateCallbackLambda(label, state, 4)
                    composer.l0(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.r(false)
                // The third argument is true when the text is non-blank or allowBlank is true.
                z3_2.d(
                    onClick,
                    null,
                    allowBlank || state.value.isNotBlank(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    CameraLambdas.buttonContent,
                    composer,
                    805306368,
                    506
                )
            }
            else -> ObjectReportCards.cards((source as List<String>), allowBlank, textState as String, p1, 8)
        }
    }
}
