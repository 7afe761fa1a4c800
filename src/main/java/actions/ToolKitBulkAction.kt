package actions

/** What a kit batch's bulk action does to the chosen kits. */
enum class ToolKitBulkAction(val title: String) {
    DISPATCH("Отправить"),
    RECEIVE("Принять"),
    RETURN("Вернуть"),
    CANCEL("Отменить"),
}
