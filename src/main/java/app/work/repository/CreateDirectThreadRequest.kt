package app.work.repository

import kotlinx.serialization.Serializable

/**
 * Тело запроса на создание direct-треда:
 * - `type` по умолчанию `"direct"`
 * - `participantIds` — список идентификаторов участников
 * - `firstMessage` — опциональный приветственный текст
 */
@Serializable
data class CreateDirectThreadRequest(
    val type: String = "direct",
    val participantIds: List<String>,
    val firstMessage: String? = null
)
