package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field is optional, so an empty object decodes successfully.
 */
@Serializable data class StartPauseRequest(val reason: String? = null, val startedAt: String? = null)
