package app.driver.home

/**
 * Точка на маршруте водителя.
 */
data class RoutePoint(
    /** Идентификатор точки */
    val id: String,
    /** Порядковый номер */
    val seq: Int,
    /** Время прибытия */
    val time: String,
    /** Тип точки */
    val type: PointType,
    /** Адрес */
    val address: String,
    /** Груз для разгрузки */
    val cargo: String?,
    /** Статус выполнения */
    val status: ProgressStatus,
)
