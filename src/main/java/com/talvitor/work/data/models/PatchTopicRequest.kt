package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Изменение темы; null — не менять.
 */
@Serializable
data class PatchTopicRequest(
    val title: String? = null,
    @SerialName("is_closed") val isClosed: Boolean? = null,
)
