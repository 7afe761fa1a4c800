package app.cyrafen.ui

import app.remote.dto.AdminShiftDto

/**
 * userId selects whose shifts are reloaded after a successful edit. Null skips the reload.
 */
data class CyraFenState(
    val shifts: List<Any?>,
    val isLoading: Boolean,
    val isProcessing: Boolean,
    val selectedShift: AdminShiftDto?,
    val audit: List<Any?>?,
    val error: String?,
    val successMessage: String?,
    val userId: String?
)

/** The screen state under the name the first-commit pieces use (CyraFenContent, consumeMessageAction). */
typealias CyraFenUiState = CyraFenState
