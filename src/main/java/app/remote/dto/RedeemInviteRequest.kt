/*
 * Request body holding the single invite code to redeem.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RedeemInviteRequest(val code: String)
