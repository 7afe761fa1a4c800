/*
 * Decodes a user id, name and note from a remote payload, each null when its key is absent.
 */
package com.talvitor.work.data.remote.dto.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsResolvedDto(
    @SerialName("user_id") val userId: String? = null,
    val name: String? = null,
    val note: String? = null,
)
