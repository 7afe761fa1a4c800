package app.work.repository

import com.talvitor.work.data.models.User

/**
 * A session that a sign-in has just stored: [accountId] is the user's id, [token] the bearer token.
 * [requiresSetup] is true when the server gave the user no role the app knows, so the role still
 * has to be chosen.
 */
data class AuthSession(
    val accountId: String,
    val token: String,
    val user: User,
    val requiresSetup: Boolean = user.role == null,
)
