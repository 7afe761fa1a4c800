/*
 * Suspend function object that forwards payoutId to repository.api.sendPayout and returns its
 * result.
 */
package app.work.repository

class SendPayoutLambda(
    private val repository: WalletF3Repository,
    private val payoutId: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.api.sendPayout(payoutId)
}
