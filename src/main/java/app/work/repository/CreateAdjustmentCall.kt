/*
 * Posts a balance adjustment by wrapping the nullable wallet id, description and reference and the
 * Double amount in an AdjustmentBody for createAdjustment.
 */
package app.work.repository

import com.talvitor.work.data.models.AdjustmentBody

class CreateAdjustmentCall(val repository: WalletRepository, val walletId: String?, val description: String?, val amount: Double, val reference: String?) {
    suspend operator fun invoke() = repository.api.createAdjustment(AdjustmentBody(walletId, description, amount, reference))

}
