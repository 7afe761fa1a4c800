package com.talvitor.work.data.remote.dto.search

import kotlinx.serialization.Serializable

/**
 * Ответ поиска: запрос, необязательный [hero] и список секций.
 */
@Serializable
data class SearchResponseDto(
    val query: String = "",
    val hero: SearchHeroDto? = null,
    val sections: List<SearchSectionDto> = emptyList(),
)
