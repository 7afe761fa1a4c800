package app.work.repository

/**
 * Fetches the wallet through the repository API, returning that result unchanged.
 */
class WalletFetch(
    private val repository: WalletRepository,
) {
    suspend fun fetch() =
        repository.api.getWallet()
}
