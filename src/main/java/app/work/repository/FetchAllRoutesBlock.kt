/*
 * Fetches the logistics dashboard through the owner's api in one suspending call.
 */
package app.work.repository

class FetchAllRoutesBlock(private val owner: LogistRepository) {
    suspend operator fun invoke(): LogistDashboardDto = owner.api.logistDashboard()
}
