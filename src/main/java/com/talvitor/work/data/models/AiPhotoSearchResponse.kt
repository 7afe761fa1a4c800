package com.talvitor.work.data.models

import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The AI photo search's answer: whether the query was understood, how it was read, and the photos found. */
@Serializable
data class AiPhotoSearchResponse(
    @SerialName("intent_understood") val intentUnderstood: Boolean = false,
    @SerialName("explanation_ru") val explanationRu: String = "",
    @SerialName("total_found") val totalFound: Int = 0,
    val results: List<CuratorPhotoDto> = emptyList(),
)
