package app.ai

import app.work.repository.AiRepository2
import app.work.repository.apiResult
import com.talvitor.work.data.models.AiDailySummaryResponse

/** The day's AI summary, [force] asking the server to build it again (AiSummaryLoadJob). */
suspend fun AiRepository2.fetchAiSummary(force: Boolean): Result<AiDailySummaryResponse> = apiResult { api.getDailySummary(force) }
