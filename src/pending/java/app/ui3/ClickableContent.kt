/*
 * Composable modifier factory that reads the current ClickIndication from the composition and
 * builds a clickable modifier from i0.n_2.b with the enabled flag, label, extra modifier and click
 * callback. A NodeClickIndication gets no interaction source, while any other indication gets one
 * remembered across recompositions. Each b0 group start is closed by a matching r(false).
 */
package app.ui3

class ClickableContent(
    private val enabled: Boolean,
    private val label: String?,
    private val modifier: O0.h_2?,
    private val onClick: Function0<Unit>
) : Function3<i0.o_2, W.o_2, Int, i0.o_2> {
    override fun invoke(receiver: i0.o_2, composer: W.o_2, changed: Int): i0.o_2 {
        val composerImpl = composer as W.s_2
        composerImpl.b0(-756081143)
        val indication = composerImpl.m(androidx.compose.foundation.f_2.a) as ClickIndication
        val interactionSource: A.l_2?
        if (indication is NodeClickIndication) {
            composerImpl.b0(617140216)
            composerImpl.r(false)
            interactionSource = null
        } else {
            // Remember an interaction source for indications that need one
            composerImpl.b0(617248189)
            val remembered = composerImpl.P()
            // When P() returns W.n_2.a, no source has been remembered yet, so a new one is created
            // through p2.c_2.k; otherwise the stored one is reused.
            interactionSource = (if (remembered == W.n_2.a) p2.c_2.k(composerImpl) else remembered) as A.l_2
            composerImpl.r(false)
        }
        val composed = androidx.compose.foundation.a_2.c(i0.n_2.b, interactionSource, indication, enabled, label, modifier, onClick)
        composerImpl.r(false)
        return composed
    }
}
