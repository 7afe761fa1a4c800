/*
 * Loads one driver detail from the owner's api, keyed by the driver id and a numeric detail id.
 */
package app.work.repository

class DriverDetailFetch(private val owner: LogistRepository, private val driverId: String, private val detailId: Int) {
    suspend operator fun invoke(): LogistDriverDetailDto = owner.api.driverDetail(driverId, detailId)
}
