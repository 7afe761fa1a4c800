package app.wallet.ui

import com.talvitor.work.data.models.F3EarningDto

/** Состояние экрана заработка F3. */
data class F3EarningsUiState(
    val loading: Boolean = false,
    val recomputing: Boolean = false,
    val error: String? = null,
    val year: Int = 0,
    val month: Int = 0,
    val userId: String? = null,
    val userName: String? = null,
    val earnings: List<F3EarningDto> = emptyList(),
    val unclassifiedDays: List<Map<String, Any>> = emptyList(),
    val busyEarningId: String? = null,
    /** Cabinets with accepted photos whose meters are not accrued yet. */
    val pendingCabinets: List<com.talvitor.work.data.models.F3AcceptPreviewDto> = emptyList(),
)
