/*
 * Deferred composable body for one wallet transaction. Kind 0 renders NotificationScreen.TxItem
 * with onAction as its click handler, and any other kind renders TxDetail with onAction as its
 * dismiss handler, both receiving the stored flags with bit 0 set.
 */
package app.wallet.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.talvitor.work.data.models.WalletTxDto

internal class WalletTxComposableLambda(
    private val tx: WalletTxDto,
    private val onAction: () -> Unit,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val flags = updateChangedFlags(changedFlags or 1)
        when (kind) {
            0 -> NotificationScreen.TxItem(tx = tx, onClick = onAction, modifier = composer, p1 = flags)
            else -> NotificationScreen.TxDetail(tx = tx, onDismiss = onAction, modifier = composer, p1 = flags)
        }
    }
}
