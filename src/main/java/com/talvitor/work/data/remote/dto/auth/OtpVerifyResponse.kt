package com.talvitor.work.data.remote.dto.auth

import app.remote.dto.LoginUser
import kotlinx.serialization.Serializable

/**
 * Reply of auth/otp/verify: the session (token, user) plus the two fields the OTP screen reads to
 * send a factory owner to the factory screens.
 */
@Serializable
data class OtpVerifyResponse(
    val token: String,
    val user: LoginUser,
    val refreshToken: String? = null,
    val isFactoryOwner: Boolean = false,
    val factoryId: String? = null,
)
