/*
 * Holds an UpdateBannerViewModel and two Int flags. On invoke it passes them to
 * UpdateBannerComponents.UpdateBanner, with the low bit of changed set through e_2.V.
 */
package app.ui.buttons

import W.e_2
import W.o_2
import app.measurement.UpdateBannerComponents
import com.talvitor.work.presentation.components.UpdateBannerViewModel

class UpdateBannerLambda(
    private val model: UpdateBannerViewModel,
    private val changed: Int,
    private val changedFlags: Int,
    private val variant: Int,
) : Function2<o_2, Int, Unit> {

    public override fun invoke(composer: o_2, changed: Int) {
        // Both branches make the same call, so the variant value does not change the output.
        when (this.variant) {
            0 -> {
                UpdateBannerComponents.UpdateBanner(this.model, composer, e_2.V(this.changed or 1), this.changedFlags)
            }
            else -> {
                UpdateBannerComponents.UpdateBanner(this.model, composer, e_2.V(this.changed or 1), this.changedFlags)
            }
        }
    }
}
