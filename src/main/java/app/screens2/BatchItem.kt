package app.screens2

/** Where an item of a batch stands: ordered, delivered, issued, in stock, missing or at work. */
enum class BatchItemStatus(val emoji: String, val label: String) {
    ORDERED("🛒", "Заказано"),
    DELIVERED("🚚", "Доставлено"),
    ISSUED("📤", "Выдано"),
    AVAILABLE("📦", "В наличии"),
    MISSING("❗", "Нет в наличии"),
    AT_WORK("🔧", "В работе"),
}

/** An item of a batch as its card shows it: what, where to, how many, a note and its status. */
data class BatchItem(
    val title: String,
    val destination: String,
    val quantity: Int,
    val note: String,
    val status: BatchItemStatus,
)
