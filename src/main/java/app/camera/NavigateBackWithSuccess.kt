/*
 * Holds a photo id, slot index and nullable created-shift id.
 */
package app.camera

data class NavigateBackWithSuccess(
    val photoId: String,
    val slotIndex: Int,
    val createdShiftId: String?
)
