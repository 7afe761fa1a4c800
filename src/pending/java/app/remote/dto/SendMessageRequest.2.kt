package app.remote.dto

import kotlinx.serialization.Serializable

// ── Сообщения ─────────────────────────────────────────────────────────────────

@Serializable
data class SendMessageRequest(
    val text: String,
    val isInternal: Boolean = false,
    val photoUrl: String? = null
)
