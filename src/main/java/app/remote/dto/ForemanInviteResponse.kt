package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Code, foreman phone, status and createdAt are required; the other fields may be absent.
 */
@Serializable
data class ForemanInviteResponse(
    val id: String,
    val code: String,
    val foremanPhone: String,
    val installerPhone: String? = null,
    val status: String,
    val createdAt: String,
    val expiresAt: String? = null,
    val usedAt: String? = null,
)
