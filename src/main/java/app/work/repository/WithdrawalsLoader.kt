/*
 * Loads withdrawals through the wallet API, always passing the fixed arguments 1 and 50.
 */
package app.work.repository

class WithdrawalsLoader(
    private val walletRepository: WalletRepository,
) {
    suspend fun load() =
        walletRepository.api.getWithdrawals(1, 50)
}
