/*
 * Immutable screen snapshot that loadAnalytics replaces through copy.
 */
package curator.analytics.ui

import app.remote.dto.AnalyticsDayEntry

data class CuratorAnalyticsUiState(
    val isLoading: Boolean,
    val error: String?,
    val period: String,
    val days: List<AnalyticsDayEntry>
)
