/*
 * Uploads a driver's shift-start photo through driverApi with PhotoPartFactory parts. The file
 * part is force-unwrapped, and a null latitude or longitude is sent as null.
 */
package app.work.repository

import java.io.File

class DriverShiftStartPhotoCall(val repository: DriverRepository, val driverId: String, val photo: File, val latitude: Double?, val longitude: Double?) {
    suspend operator fun invoke() = repository.driverApi.driverShiftStartPhoto(driverId, PhotoPartFactory.filePart(photo)!!, latitude?.let { PhotoPartFactory.numberBody(it) }, longitude?.let { PhotoPartFactory.numberBody(it) })

}
