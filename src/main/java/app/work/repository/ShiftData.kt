package app.work.repository

/** Доменная модель смены. */
data class ShiftData(
    val id: String,
    val startAt: String,
    val status: String,
    val siteObjectId: String? = null,
    val siteObjectName: String? = null
) {
    /** The shift's id under the name ShiftEndVerifier reads. */
    val shiftId: String get() = id

    /** The start under the name ShiftStartCoroutine reads. */
    val startedAt: String get() = startAt
}
