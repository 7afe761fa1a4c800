package com.talvitor.work.data.remote.dto.auth

import kotlinx.serialization.Serializable

/** Body of auth/otp/send: the phone the SMS code goes to. */
@Serializable
data class OtpSendRequest(
    val phone: String,
)
