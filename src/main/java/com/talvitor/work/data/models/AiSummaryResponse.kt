package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Ответ с итоговой сводкой. */
@Serializable
data class AiSummaryResponse(
    val summary: String = "",
    @SerialName("created_at") val createdAt: String? = null,
)
