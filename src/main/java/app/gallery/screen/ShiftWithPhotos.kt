package app.gallery.screen

import app.work.repository.ShiftPhotoData

/**
 * UI-модель, коннектящая смену с сгруппированными по ней фотографиями.
 */
data class ShiftWithPhotos(
    val shiftId: String,
    val shiftDate: String,
    val shiftStatus: String,
    val photos: List<ShiftPhotoData>,
)
