/*
 * Stores the arguments for a composable call and forwards them on invoke. The variant picks the
 * target: QrScanComponents.scannerContent for 0, Q.a2_2.e for 1 and
 * SupportUiComponents.supportContent otherwise.
 */
package app.ui.buttons

import app.messenger.ui.SupportUiComponents

// Restart lambda: re-runs the selected composable with the stored arguments
class ComposableForwardLambda(
    private val content: Function1<Any, Unit>,
    private val modifier: i0.o_2,
    private val changed: Int,
    private val changedFlags: Int,
    private val variant: Int,
) : Function2<W.o_2, Int, Unit> {

    /**
     * Reorders the arguments and fixes the variant at 1.
     */
    constructor(modifier: i0.o_2, changed: Int, content: Function1<Any, Unit>, changedFlags: Int) :
        this(content, modifier, changed, changedFlags, 1)

    public override fun invoke(composer: W.o_2, changed: Int) {
        when (this.variant) {
            0 -> {
                QrScanComponents.scannerContent(W.e_2.V(this.changed or 1), this.changedFlags, this.content, composer, this.modifier)
            }
            1 -> {
                // Here the low bit is set on changedFlags, not on changed. With changed 0 and
                // changedFlags 4, variant 0 passes V(1) and 4, while variant 1 passes 0 and V(5).
                Q.a2_2.e(this.changed, W.e_2.V(this.changedFlags or 1), this.content, composer, this.modifier)
            }
            else -> {
                SupportUiComponents.supportContent(W.e_2.V(this.changed or 1), this.changedFlags, this.content, composer, this.modifier)
            }
        }
    }
}
