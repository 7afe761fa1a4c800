package app.analytics.ui

// === Чат «вопрос по данным» ===============================================

data class ChatEntry(
    val id: Long,
    val question: String,
    val period: QueryParams,
    val status: AskState,
)
