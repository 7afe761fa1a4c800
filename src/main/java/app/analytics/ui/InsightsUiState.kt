/*
 * Immutable screen state that is replaced through copy; a null person means no sheet is open.
 */
package app.analytics.ui

data class InsightsUiState(
    val period: QueryParams,
    val facts: FactsState,
    val summary: SessionState,
    val isRefreshing: Boolean,
    val person: PersonSheet?,
    val chat: List<ChatEntry>,
    val asking: Boolean,
)
