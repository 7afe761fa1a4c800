package app.session

import kotlinx.serialization.Serializable

/**
 * Объект (площадка).
 *
 * @property id идентификатор
 * @property name название объекта
 * @property address адрес объекта
 * @property measurements измерения
 * @property comments комментарии
 * @property status статус, по умолчанию "active"
 * @property isActive текущий активный объект
 * @property createdAt время создания
 * @property updatedAt время последнего обновления
 */
@Serializable
data class LocalSite(
    val id: String,
    val name: String,
    val address: String,
    val measurements: Map<String, String> = emptyMap(),
    val comments: String = "",
    val status: String = "active",
    val isActive: Boolean = false,
    val createdAt: Long = 0L,
    val updatedAt: Long = 0L,
)
