/*
 * Holds one photo slot's state; id is the index as text and label is timeLabel.
 */
package app.shift

data class PhotoSlot(
    val index: Int,
    val timeLabel: String,
    val status: PhotoSlotStatus,
    val photoUrl: String?,
    val rejectionReason: String?
) {
    val id: String get() = index.toString()
    val label: String get() = timeLabel
}
