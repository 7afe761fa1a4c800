package app.work.repository

import java.io.File

class DriverShiftEndPhotoCall(
    private val repository: DriverService,
    private val shiftId: String,
    private val photo: File,
    private val latitude: Double?,
    private val longitude: Double?,
) {
    /**
     * toFilePart must return non-null here, since !! throws otherwise. A null latitude or
     * longitude is passed on as null rather than converted.
     */
    suspend operator fun invoke() =
        repository.driverApi.driverShiftEndPhoto(
            shiftId,
            photo.toFilePart()!!,
            latitude?.toDoubleBody(),
            longitude?.toDoubleBody(),
        )
}
