/*
 * Queries engineer tasks, passing the mine argument on as the engineerId filter.
 */
package app.work.repository

internal suspend fun engineerTasks(
    repository: ProductionRepository2,
    overdue: Boolean,
    warehouseId: String,
    mine: String,
    status: String
) = repository.api.getEngineerTasks(
    overdue = overdue,
    warehouseId = warehouseId,
    engineerId = mine,
    status = status
)
