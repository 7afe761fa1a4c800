/*
 * A session state holding a summary and a note, either possibly null.
 */
package app.analytics.ui

import com.talvitor.work.data.remote.dto.analytics.AnalyticsSummaryDto

data class ReadyState(val summary: AnalyticsSummaryDto?, val note: String?) : SessionState {
    override fun toString(): String = "Ready(summary=$summary, note=$note)"
}
