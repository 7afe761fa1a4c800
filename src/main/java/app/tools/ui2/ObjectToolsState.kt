package app.tools.ui2

import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto

/** Всё, что нужно UI для отрисовки вкладки «Инструменты на объекте». */
data class ObjectToolsState(
 val onSite: List<DeliveredGroupDto> = emptyList(),
 val transfers: List<ToolTransferDto> = emptyList(),
 val isLoading: Boolean = false,
 val error: String? = null
)
