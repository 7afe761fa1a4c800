/*
 * Click callback that reloads data for one work date, requesting "hours" when kind is 0 and
 * "meters" for any other kind.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

class UnitSelectAction(private val model: WalletF3ViewModel, private val workDate: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> WalletF3ViewModel.fetchByWorkDate(model, workDate, "hours")
            else -> WalletF3ViewModel.fetchByWorkDate(model, workDate, "meters")
        }
    }
}
