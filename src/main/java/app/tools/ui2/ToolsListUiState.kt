package app.tools.ui2

import com.talvitor.work.data.models.Tool
import com.talvitor.work.data.models.ToolTransaction

/** The foreman's tools: issues still with installers, returned ones, every tool and the opened tool's history. */
data class ToolsListUiState(
    val isLoading: Boolean,
    val activeTools: List<ToolTransaction>,
    val returnedTools: List<ToolTransaction>,
    val error: String?,
    val tools: List<Tool> = emptyList(),
    val openedToolId: String? = null,
    val toolTransactions: List<ToolTransaction> = emptyList(),
)
