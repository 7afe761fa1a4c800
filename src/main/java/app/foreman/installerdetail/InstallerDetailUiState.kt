package app.foreman.installerdetail

import com.talvitor.work.data.remote.dto.team.InstallerDetailResponse

/** The installer detail screen: loading, its error, the loaded detail and a transfer in flight. */
data class InstallerDetailUiState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val detail: InstallerDetailResponse? = null,
    val isLoadingPauseStats: Boolean = false,
    val isTransferring: Boolean = false,
    val reassignSuccess: String? = null,
    /** The installer's pause statistics as the server sends them. */
    val pauseStats: kotlinx.serialization.json.JsonObject? = null,
)
