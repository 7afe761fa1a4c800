package insights

import app.analytics.ui.PersonSheet
import com.talvitor.work.data.remote.dto.analytics.AnalyticsAskResponse
import com.talvitor.work.data.remote.dto.analytics.AnalyticsFactsDto

/** The period the curator's insights cover; [query] is the server's name of it. */
enum class QueryParams(val query: String, val title: String) {
    DAY("1d", "День"),
    WEEK("7d", "Неделя"),
    MONTH("30d", "Месяц"),
}

/** The numbers of the period: loading, loaded or failed. */
sealed interface FactsState
object LoadingStatus : FactsState
data class FactsReady(val facts: AnalyticsFactsDto) : FactsState
data class FactsFailed(val message: String) : FactsState

/** Where a question asked stands: waiting for the answer, answered, or failed. */
sealed interface AskState
object Asking : AskState
data class Answered(val response: AnalyticsAskResponse) : AskState
data class AskFailed(val message: String) : AskState

/** A question of the curator's chat with the data, and its answer. */
data class ChatMessage(val id: Long, val question: String, val period: QueryParams, val askState: AskState)

/** The curator's insights: the period, its numbers, the summary line, the person opened, and the questions asked. */
data class InsightsUiState(
    val period: QueryParams,
    val facts: FactsState,
    val summary: Any?,
    val isRefreshing: Boolean,
    val person: PersonSheet?,
    val chat: List<ChatMessage>,
    val asking: Boolean,
)
