package app.toolkit

import com.talvitor.work.data.remote.dto.tool_kit.BatchViewDto
import com.talvitor.work.data.remote.dto.tool_kit.KitDispatchPreviewDto
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto

/** A dispatch being sent ([ToolKitDispatchUiState.processing]) and the batch it made. */
internal fun ToolKitDispatchUiState.copy(submitting: Boolean, error: String? = this.error, dispatchResponse: BatchViewDto? = null) =
    copy(processing = submitting, error = error, lastBatchId = dispatchResponse?.id ?: lastBatchId)

/** A preview under way ([ToolKitDispatchUiState.loadingOptions]) and its answer. */
internal fun ToolKitDispatchUiState.copy(previewing: Boolean, preview: KitDispatchPreviewDto? = this.preview) =
    copy(loadingOptions = previewing, preview = preview)

/** The kit's load: the kit, its number of teams ([ToolKitDispatchUiState.teamCount]) and the load's status. */
internal fun ToolKitDispatchUiState.copy(loading: Boolean, kit: ToolKitDto? = this.kit, teamSize: Int = teamCount, error: String? = this.error) =
    copy(loadingOptions = loading, kit = kit, teamCount = teamSize, error = error)

/** The number of teams the kit goes for. */
internal fun ToolKitDispatchUiState.copy(teamsCount: Int) = copy(teamCount = teamsCount)
