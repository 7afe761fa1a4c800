/*
 * Requests the daily summary for a date, sending a false refresh flag as null rather than false.
 */
package app.work.repository

internal suspend fun dailySummary(
    repository: AiRepository2,
    date: String,
    refresh: Boolean
) = repository.api.getDailySummary(
    date = date,
    refresh = if (refresh) true else null
)
