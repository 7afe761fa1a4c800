/*
 * Fetches rates through the wallet repository's api each time it is invoked.
 */
package app.work.repository

class RatesFetch(private val owner: WalletRepository) { suspend operator fun invoke() = owner.api.getRates() }
