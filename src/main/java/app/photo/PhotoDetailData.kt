/*
 * Photo display fields; only photoUrl and status are never null.
 */
package app.photo

data class PhotoDetailData(
    val photoUrl: String,
    val status: String,
    val hourLabel: String?,
    val comment: String?,
    val createdAt: String?,
    val photoId: String?
)
