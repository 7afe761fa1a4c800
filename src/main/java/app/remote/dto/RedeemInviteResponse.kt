/*
 * Decoded invite-redemption result: success must be present in the JSON, while foreman_name and
 * message may be absent and become null.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedeemInviteResponse(
    val success: Boolean,
    @SerialName("foreman_name") val foremanName: String? = null,
    val message: String? = null
)
