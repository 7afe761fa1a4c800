package app.analytics.ui

/** The period the curator's insights cover; [query] is the server's name of it. */
enum class QueryParams(val query: String, val title: String) {
    DAY("1d", "День"),
    WEEK("7d", "Неделя"),
    MONTH("30d", "Месяц");

    /** The server's name and the title by the names the chat's pieces read them. */
    val value: String get() = query
    val label: String get() = title
}

/** The numbers of the period: loading, loaded (FactsReadyState) or failed (FactsErrorState). */
sealed interface FactsState
object LoadingStatus : FactsState

/** Where a question asked stands: waiting for the answer, answered (AnsweredState), or failed (AskFailedState). */
sealed interface AskState
object Asking : AskStatus.Loading

/** The three kinds of [AskState] by the names the chat entry's body (StateContent) tells them apart. */
sealed interface AskStatus : AskState {
    sealed interface Loading : AskStatus
    sealed interface Done : AskStatus
    sealed interface Error : AskStatus {
        val message: String
    }
}

/** The period's summary line: loading, loaded (ReadyState) or failed (FailureInfo). */
sealed interface SessionState
object SessionLoading : SessionState
