/*
 * Snapshot of the alerts feed UI: a loading flag, the items, the severity filter and an optional
 * error.
 */
package alerts

data class AlertsFeedState(
    val loading: Boolean,
    val items: List<Any>,
    val severityFilter: String,
    val error: String?
)
