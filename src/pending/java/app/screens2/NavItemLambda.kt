/*
 * Composes either the icon or the text label of a ProductionChiefTab navigation item. Kind 0 gives
 * the Icon, with the label as its content description, and every other kind gives the Text.
 */
package app.screens2

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class NavItemLambda(
    private val owner: ProductionChiefTab,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        if (this.kind == 0) {
            // If the flags test matches and the composer allows skipping, this call ends the group
            // at once and keeps what was composed before, instead of drawing the icon again.
            if ((flags and 11) == 2) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
            }
            Icon(imageVector = this.owner.icon, contentDescription = this.owner.label, modifier = null, tint = 0L, composer, 0, 12)
        } else {
            // The text branch repeats the same skip test before drawing the label.
            if ((flags and 11) == 2) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
            }
            Text(text = this.owner.label, modifier = null, color = 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }
}
