/*
 * Wraps decoded topics under the items key; a missing key yields an empty list.
 */
package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TopicListResponse(
    val items: List<TopicDTO> = emptyList()
)
