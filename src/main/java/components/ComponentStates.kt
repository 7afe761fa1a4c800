package components

/** The offline chip: the connection, the actions queued for sending and those that failed. */
data class OfflineChipState(
    val connectivity: ConnectivityStatus,
    val pendingCount: Int,
    val failedCount: Int,
)

/** The smart-reply suggestions' state: the replies of the last message asked about. */
typealias SmartReplyUiState = app.ui.buttons.SmartReplyState

/** The stock forecast's state (nothing loaded yet). */
class StockForecastState
