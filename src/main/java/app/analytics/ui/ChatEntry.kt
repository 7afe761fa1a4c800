package app.analytics.ui

// === Чат «вопрос по данным» ===============================================

data class ChatEntry(
    val id: Long,
    val question: String,
    val period: QueryParams,
    val status: AskState,
) {
    /** The answer once the question is answered, else null. */
    val result: AskResult? get() = status as? AnsweredState

    /** Why the question failed, else null. */
    val error: String? get() = (status as? AskStatus.Error)?.message
}
