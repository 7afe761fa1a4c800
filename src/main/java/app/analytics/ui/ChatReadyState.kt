/*
 * Chat state carrying loaded analytics facts, printed as Ready(facts=...).
 */
package app.analytics.ui

data class ChatReadyState(
    val facts: com.talvitor.work.data.remote.dto.analytics.AnalyticsFactsDto,
) : ChatState {
    override fun toString(): String = "Ready(facts=$facts)"
}
