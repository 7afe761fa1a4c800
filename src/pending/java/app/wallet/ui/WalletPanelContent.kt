/*
 * Composable lambda that shows a pair of actions through PairedActionRow when kind is 0 and
 * PanelActions otherwise. Resource ids and callbacks pass through unchanged.
 */
package app.wallet.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.tools.ui.PairedActionRow

class WalletPanelContent(private val leftRes: Int, private val rightRes: Int, private val onPrimary: () -> Unit, private val onSecondary: () -> Unit, private val flags: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(its: Composer, changed: Int) {
        // The mask comes from the stored flags with bit 0 set, not from the changed argument.
        val value = updateChangedFlags(flags or 1)
        when (kind) {
            0 -> PairedActionRow(leftRes, rightRes, onPrimary, onSecondary, its, value)
            else -> PanelActions(leftRes, rightRes, onPrimary, onSecondary, its, value)
        }
    }
}
