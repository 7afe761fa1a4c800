package app.wallet.ui

import app.work.repository.WalletF3Repository
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

class WalletF3LoadLambda(
    private val viewModel: WalletF3ViewModel,
    private val walletKey: String,
) {
    /** The same step in the shape of its compiled form (the continuation is not used). */
    constructor(viewModel: WalletF3ViewModel, walletKey: String, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, walletKey)

    /**
     * Throws ClassCastException when the view model's repository is not a WalletF3Repository.
     */
    suspend operator fun invoke() =
        (viewModel.repository as WalletF3Repository).load(walletKey)
}
