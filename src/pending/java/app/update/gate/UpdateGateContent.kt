/*
 * Stores a view model, flags and a mask so UpdateGateScreen can be composed later with the
 * Composer passed to invoke. The screen receives the mask captured at construction, written as
 * this.mask, not the mask argument of invoke.
 */
package app.update.gate

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.talvitor.work.presentation.screens.update_gate.UpdateGateViewModel

class UpdateGateContent(
    private val model: UpdateGateViewModel,
    private val flags: Int,
    private val mask: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, mask: Int) {
        // Every variant renders the same screen
        when (variant) {
            0 -> {
            // Sets bit 0 of the captured flags, for example turning 2 into 3, then passes the
            // result through updateChangedFlags as the screen's flags.
            val mask1 = updateChangedFlags(flags or 1)
            UpdateGateScreen(
                model = model,
                composer = composer,
                flags = mask1,
                mask = this.mask,
            )
            }
            1 -> {
            val mask1 = updateChangedFlags(flags or 1)
            UpdateGateScreen(
                model = model,
                composer = composer,
                flags = mask1,
                mask = this.mask,
            )
            }
            else -> {
            val mask1 = updateChangedFlags(flags or 1)
            UpdateGateScreen(
                model = model,
                composer = composer,
                flags = mask1,
                mask = this.mask,
            )
            }
        }
    }
}
