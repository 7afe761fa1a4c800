package com.talvitor.work.data.remote.dto.auth

import app.remote.dto.LoginUser
import kotlinx.serialization.Serializable

/**
 * Reply of auth/register. The sign-up screen shows message on the login screen it returns to; the
 * session fields are read but not used to sign in.
 */
@Serializable
data class RegisterResponse(
    val message: String? = null,
    val success: Boolean = true,
    val token: String? = null,
    val user: LoginUser? = null,
)
