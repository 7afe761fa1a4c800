/*
 * Retrieves payment methods from the wallet repository's api in one suspending call.
 */
package app.work.repository

class PaymentMethodsFetch(private val owner: WalletRepository) {
    suspend operator fun invoke() = owner.api.getPaymentMethods()
}
