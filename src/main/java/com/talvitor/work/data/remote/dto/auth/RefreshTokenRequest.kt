package com.talvitor.work.data.remote.dto.auth

import kotlinx.serialization.Serializable

/** Body of auth/refresh and, optionally, auth/logout. */
@Serializable
data class RefreshTokenRequest(
    val refreshToken: String,
)
