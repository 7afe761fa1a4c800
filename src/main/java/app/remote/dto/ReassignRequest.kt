package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Requires a siteObjectId; the constructor offers no default for it.
 */
@Serializable
data class ReassignRequest(val siteObjectId: String)
