/*
 * Serializable search section whose fields all default when their JSON keys are absent.
 */
package com.talvitor.work.data.remote.dto.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchSectionDto(
    val kind: String = "",
    val title: String = "",
    val items: List<SearchItemDto> = emptyList(),
)
