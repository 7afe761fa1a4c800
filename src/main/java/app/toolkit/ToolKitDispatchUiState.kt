package app.toolkit

import app.tools.ui2.TransferDriverDto
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto

/**
 * The dispatch form of a kit: the kit, the chosen driver, site object, note and items with their
 * quantities, and the outcome (message, error, the batch made).
 */
data class ToolKitDispatchUiState(
    val kit: ToolKitDto?,
    val processing: Boolean,
    val loadingOptions: Boolean,
    val error: String?,
    val message: String?,
    val driverId: String?,
    val siteId: String?,
    val note: String?,
    val photoUri: String?,
    val teamCount: Int,
    val selectedItemIds: Set<String>,
    val quantities: Map<String, Double>,
    val pendingPhotoUrl: String?,
    val uploadingPhoto: Boolean,
    val fetchedPhotoUrl: String? = null,
    val siteObjects: List<SiteObjectDto> = emptyList(),
    val drivers: List<TransferDriverDto> = emptyList(),
    /** The kit batch the last dispatch made. */
    val lastBatchId: String? = null,
    /** The last preview of the dispatch. */
    val preview: com.talvitor.work.data.remote.dto.tool_kit.KitDispatchPreviewDto? = null,
    /** How the chosen site object and the chosen driver read in their pickers. */
    val siteLabel: String? = null,
    val itemId: String? = null,
    val itemLabel: String? = null,
) {
    /** The number of teams the kit goes for. */
    val teamsCount: Int get() = teamCount

    /** The number of teams ("команд") the kit goes for, as the dispatch button reads it. */
    val commandCount: Int get() = teamCount

    /** True while the dispatch is being sent. */
    val isSubmitting: Boolean get() = processing
}
