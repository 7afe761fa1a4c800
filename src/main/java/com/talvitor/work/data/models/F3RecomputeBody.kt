package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Тело запроса пересчёта. */
@Serializable
data class F3RecomputeBody(
    @SerialName("user_id") val userId: String,
    val year: Int,
    val month: Int,
)
