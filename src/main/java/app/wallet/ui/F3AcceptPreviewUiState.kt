/*
 * Preview-acceptance state; every field has a default, so F3AcceptPreviewUiState() is the idle
 * starting state.
 */
package app.wallet.ui

import com.talvitor.work.data.models.F3AcceptPreviewDto

data class F3AcceptPreviewUiState(
    val loading: Boolean = false,
    val error: String? = null,
    val cabinetId: String? = null,
    val preview: F3AcceptPreviewDto? = null,
) {
    /** The same state with the flag under the name the preview step gives it. */
    constructor(isLoading: Boolean, cabinetId: String?, preview: F3AcceptPreviewDto? = null, error: String? = null) :
        this(isLoading, error, cabinetId, preview)
}
