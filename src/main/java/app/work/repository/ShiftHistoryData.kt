package app.work.repository

/** Доменная модель смены в истории. */
data class ShiftHistoryData(
    val id: String,
    val startAt: String,
    val endAt: String?,
    val status: String,
    val durationMinutes: Int?,
    val earnings: Double?,
    val photosCount: Int?
)
