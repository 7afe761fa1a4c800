package app.driver.home

/**
 * Маршрут водителя.
 */
data class Route(
    /** Идентификатор маршрута */
    val id: String,
    /** Имя водителя */
    val driverName: String,
    /** Инициалы водителя */
    val driverInitials: String,
    /** Дата маршрута */
    val plannedDate: String,
    /** Точки маршрута */
    val points: List<RoutePoint>,
) {
    /**
     * Следующая незавершённая точка маршрута.
     */
    fun nextPendingPoint(): RoutePoint? =
        points.firstOrNull { it.status != ProgressStatus.DELIVERED }
}
