package app.toolkit

import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto

/** Состояние экрана шаблона в ViewModel */
data class ToolKitDetailUiState(
    val kit:     ToolKitDto?,
    val loading: Boolean,
    val error:   String?
)
