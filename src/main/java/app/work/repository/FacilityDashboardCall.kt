/*
 * Requests the facility dashboard for one warehouse through the repository's API.
 */
package app.work.repository

internal suspend fun facilityDashboard(
    repository: ProductionRepository2,
    warehouseId: String
) = repository.api.getFacilityDashboard(warehouseId = warehouseId)
