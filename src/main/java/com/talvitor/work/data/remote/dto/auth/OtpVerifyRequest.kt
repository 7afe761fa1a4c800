package com.talvitor.work.data.remote.dto.auth

import kotlinx.serialization.Serializable

/** Body of auth/otp/verify: the phone and the 6-digit code from the SMS. */
@Serializable
data class OtpVerifyRequest(
    val phone: String,
    val code: String,
)
