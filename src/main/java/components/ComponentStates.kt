package components

/** The offline chip: the connection, the actions queued for sending and those that failed. */
data class OfflineChipState(
    val connectivity: ConnectivityStatus,
    val pendingCount: Int,
    val failedCount: Int,
)

/** The smart-reply suggestions' state: the replies of the last message asked about. */
typealias SmartReplyUiState = app.ui.buttons.SmartReplyState

/** The stock forecast's state: the forecast of the product asked about, whether it is loading, the last error. */
data class StockForecastState(
    val loading: Boolean = false,
    val items: List<com.talvitor.work.data.models.StockForecastItem> = emptyList(),
    val error: String? = null,
)
