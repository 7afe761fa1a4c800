/*
 * Request body carrying one site object id, serialized as site_object_id.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReassignRequest(@SerialName("site_object_id") val siteObjectId: String)
