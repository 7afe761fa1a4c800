/*
 * Creates or updates an act through the wallet view model's repository, depending on isUpdate. The
 * callback then receives either the response with a null message, or null with the failure's
 * message.
 */
package app.wallet.ui

import app.work.repository.WalletActResponse
import com.talvitor.work.presentation.screens.wallet.WalletViewModel

internal suspend fun requestWalletAction(
    isUpdate: Boolean,
    viewModel: WalletViewModel,
    actId: String,
    currentDraft: String,
    callback: (WalletActResponse?, String?) -> Unit,
) {
    // Both branches pass the same actId and draft text; only isUpdate decides which repository
    // call runs.
    val response = if (isUpdate) {
        viewModel.repository.updateAct(actId, currentDraft)
    } else {
        viewModel.repository.createAct(actId, currentDraft)
    }

    response
        .onSuccess { actResponse -> callback(actResponse, null) }
        .onFailure { throwable -> callback(null, throwable.message) }
}
