package app.ui.composables

import com.talvitor.work.data.models.ToolTransaction

/** Which issues the curator's tool list shows. */
enum class StatusFilter(val title: String) { ALL("Все"), ISSUED("Выданы"), RETURNED("Возвращены") }

/** The curator's view of every tool issue: the filter, the search text and the page loaded. */
data class CuratorToolsState(
    val isLoading: Boolean,
    val items: List<ToolTransaction>,
    val tools: List<com.talvitor.work.data.models.Tool>,
    val installers: List<String>,
    val statusFilter: StatusFilter,
    val search: String?,
    val page: Int,
    val totalPages: Int,
    val totalItems: Int,
    val error: String?,
)
