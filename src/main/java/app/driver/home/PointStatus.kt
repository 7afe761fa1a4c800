package app.driver.home

/**
 * Kinds of route points and their delivery progress, with the wire names the server uses.
 */
enum class PointType(val wire: String, val label: String, val icon: String) {
    PICKUP("pickup", "Погрузка:", "📦"),
    DELIVERY("delivery", "Выгрузка:", "🏗");

    companion object {
        /** Unknown kinds count as deliveries. */
        fun of(wire: String): PointType = entries.firstOrNull { it.wire == wire } ?: DELIVERY
    }
}

enum class ProgressStatus(val wire: String) {
    PENDING("pending"),
    ACCEPTED("accepted"),
    DELIVERED("delivered");

    companion object {
        /** Unknown states count as pending. */
        fun of(wire: String): ProgressStatus = entries.firstOrNull { it.wire == wire } ?: PENDING
    }
}

/** What the driver does at a point (ActionButtonsLambda's buttons). */
enum class PointAction { ACCEPT, DELIVER, REPORT_PROBLEM }
