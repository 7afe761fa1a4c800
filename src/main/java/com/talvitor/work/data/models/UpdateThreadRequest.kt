package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Изменение названия или аватара чата; null — не менять.
 */
@Serializable
data class UpdateThreadRequest(
    val name: String? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
)
