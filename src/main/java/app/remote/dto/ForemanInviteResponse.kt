/*
 * Serializable foreman invite record that maps snake_case JSON keys to camelCase properties;
 * installer phone, expiry and use time may be absent and then default to null.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForemanInviteResponse(
    val id: String,
    val code: String,
    @SerialName("foreman_phone") val foremanPhone: String,
    @SerialName("installer_phone") val installerPhone: String? = null,
    val status: String,
    @SerialName("created_at") @JvmField val createdAt: String,
    @SerialName("expires_at") val expiresAt: String? = null,
    @SerialName("used_at") val usedAt: String? = null,
)
