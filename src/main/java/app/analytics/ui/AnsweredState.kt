/*
 * Wraps a successful ask response as a finished ask status; ChatEntry.result exposes it.
 */
package app.analytics.ui

import com.talvitor.work.data.remote.dto.analytics.AnalyticsAskResponse

data class AnsweredState(val response: AnalyticsAskResponse) : AskStatus.Done {
    override fun toString(): String = "Answered(response=$response)"
}
