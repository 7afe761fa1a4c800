/*
 * Facts state wrapping loaded analytics facts; it prints the same way as ChatReadyState.
 */
package app.analytics.ui

import com.talvitor.work.data.remote.dto.analytics.AnalyticsFactsDto

data class FactsReadyState(val facts: AnalyticsFactsDto) : FactsState {
    override fun toString(): String = "Ready(facts=$facts)"
}
