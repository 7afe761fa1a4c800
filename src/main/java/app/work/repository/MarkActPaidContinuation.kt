/*
 * Calls markActPaid on the wallet repository's api for one payment id.
 */
package app.work.repository

class MarkActPaidContinuation(
    private val repository: WalletRepository,
    private val paymentId: String,
) {
    suspend operator fun invoke(): DriverPaymentDto = repository.api.markActPaid(paymentId)
}
