package app.messenger.ui

import com.talvitor.work.data.models.SupportRequestDTO

/**
 * The support desk's inbox: the chosen segment ("waiting", "in_progress", "closed") and category,
 * the requests of that segment and the counters over all requests.
 */
data class SupportInboxUiState(
    val segment: String? = "waiting",
    val category: String? = null,
    val items: List<SupportRequestDTO> = emptyList(),
    val waitingCount: Int = 0,
    val inProgressCount: Int = 0,
    val categories: List<String> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
) {
    /** The selected segment, as the segment buttons compare it. */
    val filter: String? get() = segment
}
