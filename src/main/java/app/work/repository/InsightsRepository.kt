package app.work.repository

import com.talvitor.work.data.remote.dto.analytics.AnalyticsAskResponse
import com.talvitor.work.data.remote.dto.analytics.AnalyticsFactsDto
import com.talvitor.work.data.remote.dto.analytics.AnalyticsSummaryResponse

/** What the curator's insights need: the answer to a question about a period, and the period's numbers (AnalyticsRepository). */
interface InsightsRepository {
    /** Asks [type] (the question) about the period [date] ("7d"). */
    suspend fun loadReport(type: String, date: String): Result<AnalyticsAskResponse>

    /** The numbers of the period [type], for one day [date] and one user [comment] when given. */
    suspend fun sendReport(type: String, date: String?, comment: String?): Result<AnalyticsFactsDto>

    /** The summary line of the period [type]. */
    suspend fun sendReportUpdate(type: String, date: String?, comment: String?): Result<AnalyticsSummaryResponse>
}
