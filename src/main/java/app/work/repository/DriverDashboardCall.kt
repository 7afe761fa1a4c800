/*
 * Extension that forwards the dashboard request straight to the driver API and returns its result
 * unchanged.
 */
package app.work.repository

suspend fun DriverRepository.getDriverDashboard() = driverApi.driverDashboard()
