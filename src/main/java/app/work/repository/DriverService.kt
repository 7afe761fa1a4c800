/*
 * Sends every driver request through RequestExecutor.execute, passing a lambda that calls one
 * DriverApi method, so each public suspend function returns whatever the executor yields for that
 * call. The service keeps no state beyond the API reference, so its methods can be called in any
 * order.
 */
package app.work.repository

import com.talvitor.work.data.remote.api.DriverApi
import java.io.File

class DriverService(api: DriverApi) {
    val driverApi: DriverApi = api

    @JvmName("loadDriver")
    suspend fun loadDriver() = RequestExecutor.execute(
            { this.driverApi.getDriverDashboard() }
        )

    @JvmName("loadDriverAt")
    suspend fun loadDriverAt(index: Int) = RequestExecutor.execute(
            { this.driverApi.getDriverShift(index) }
        )

    @JvmName("loadDriverByCode")
    suspend fun loadDriverByCode(code: String?) = RequestExecutor.execute(
            { this.driverApi.getDriverRouteDetail(code) }
        )

    suspend fun loadDriverList() = RequestExecutor.execute(
            { this.driverApi.getDriverRoutes() }
        )

    /**
     * Forwards the shift id, photo and optional coordinates to startShift, not to an upload
     * endpoint.
     */
    suspend fun uploadDriverPhoto(shiftId: String?, photo: File?, latitude: Double?, longitude: Double?) = RequestExecutor.execute(
            { this.driverApi.startShift(shiftId, photo, latitude, longitude) }
        )

    /** The photo report of a finished shift (the shift bar's photo step). */
    suspend fun finishShiftPhoto(shiftId: String, photoFile: File, latitude: Double?, longitude: Double?) =
        uploadDriverDocument(shiftId, photoFile, latitude, longitude)

    /**
     * Calls endShift; changing this target also changes what finishShiftPhoto sends.
     */
    suspend fun uploadDriverDocument(docId: String?, photo: File?, latitude: Double?, longitude: Double?) = RequestExecutor.execute(
            { this.driverApi.endShift(docId, photo, latitude, longitude) }
        )

    suspend fun markPointDelivered(pointId: String) = RequestExecutor.execute(
            { this.driverApi.markPointDelivered(pointId) }
        )
}
