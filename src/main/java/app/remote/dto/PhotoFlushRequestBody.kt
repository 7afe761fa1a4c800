/*
 * Body for a photo flush request; since is optional and defaults to null.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PhotoFlushRequestBody(
    val since: String? = null
)
