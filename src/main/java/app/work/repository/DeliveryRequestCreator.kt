/*
 * Holds one delivery request and sends it through the logist API's createRequest, returning that
 * result unchanged.
 */
package app.work.repository

import com.talvitor.work.data.remote.dto.driver.DeliveryRequestIn

class DeliveryRequestCreator(
    private val fleetRepository: AccountService,
    private val request: DeliveryRequestIn,
) {
    suspend fun create() =
        fleetRepository.logistApi.createRequest(request)
}
