package com.talvitor.work.data.remote.dto.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Универсальный элемент результата поиска.
 *
 * [deepLink] может быть null.
 */
@Serializable
data class SearchItemDto(
    val id: String = "",
    val kind: String = "",
    val title: String = "",
    val subtitle: String? = null,
    @SerialName("deep_link") val deepLink: String? = null,
    @SerialName("thumb_url") val thumbUrl: String? = null,
    val status: String? = null,
    val ts: String? = null,
)
