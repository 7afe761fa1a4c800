/*
 * Stores the arguments for ConfirmButtons so the call can run later against whatever Composer is
 * passed to invoke. The three state flags and both click handlers are forwarded unchanged.
 */
package app.update.gate

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ConsentButtonsWrapper(
    private val isRegistering: Boolean,
    private val isConfirming: Boolean,
    private val isDownloading: Boolean,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        mask: Int,
    ) {
        // Forces bit 0 on the captured flags before updateChangedFlags adjusts them; for example,
        // flags 6 becomes 7 and flags 7 stays 7.
        val mask1 = updateChangedFlags(flags or 1)
        val onPrimaryClick = onPrimaryClick
        val onSecondaryClick = onSecondaryClick
        ConfirmButtons(
            isRegistering = isRegistering,
            isConfirming = isConfirming,
            isDownloading = isDownloading,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            composer = composer,
            flags = mask1,
        )
    }
}
