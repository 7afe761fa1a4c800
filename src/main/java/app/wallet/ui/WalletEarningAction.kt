/*
 * Click callback that asks the view model to load details for one earning's id. Kind 0 passes a
 * WalletF3FetchAction and any other kind passes a WalletF3LoadLambda, each built with that id and
 * null.
 */
package app.wallet.ui

import com.talvitor.work.data.models.F3EarningDto
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

internal class WalletEarningAction(private val viewModel: WalletF3ViewModel, private val earning: F3EarningDto, private val kind: Int) : () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            0 -> {
                val id = earning.id
                viewModel.loadDetails(WalletF3FetchAction(viewModel, id, null), id)
            }

            else -> {
                val id = earning.id
                viewModel.loadDetails(WalletF3LoadLambda(viewModel, id, null), id)
            }
        }
    }
}
