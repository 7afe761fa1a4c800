/*
 * Wraps one getActDocument request with a fixed type and id as a reusable suspending call.
 */
package app.work.repository

class ActDocumentCall(private val repository: WalletRepository, private val type: String?, private val id: String?) : suspend () -> Any? {

    override suspend fun invoke() = this.repository.walletApi.getActDocument(this.type, this.id)
}
