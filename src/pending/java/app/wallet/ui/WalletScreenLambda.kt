/*
 * Re-invokes one of three wallet composables with the captured model, state and navigator, chosen
 * by opcode: 0 gives the overview, 1 the details, and any other value WalletPanel. The incoming
 * changed argument is ignored. The captured flags, with bit 1 set, are passed through
 * updateChangedFlags instead.
 */
package app.wallet.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController

import com.talvitor.work.presentation.screens.wallet.WalletViewModel

import kotlin.jvm.internal.Lambda

class WalletScreenLambda(
    @JvmField val model: WalletViewModel,
    @JvmField val state: WalletUiState,
    @JvmField val navigator: NavController,
    @JvmField val flags: Int,
    @JvmField val opcode: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (opcode) {
            1 -> WalletSections.WalletDetails(model, state, navigator, composer, updateChangedFlags(flags or 1))
            0 -> WalletSections.WalletOverview(model, state, navigator, composer, updateChangedFlags(flags or 1))
            else -> DriverRepository.WalletPanel(model, state, navigator, composer, updateChangedFlags(flags or 1))
        }
    }
}
