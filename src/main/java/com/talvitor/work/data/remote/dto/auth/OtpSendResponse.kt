package com.talvitor.work.data.remote.dto.auth

import kotlinx.serialization.Serializable

/**
 * Reply of auth/otp/send and auth/forgot-password. expiresIn and resendIn are seconds; a reply
 * without them keeps the defaults.
 */
@Serializable
data class OtpSendResponse(
    val status: String? = null,
    val success: Boolean = true,
    val phone: String? = null,
    val expiresIn: Int = 300,
    val resendIn: Int = 60,
    val message: String? = null,
)
