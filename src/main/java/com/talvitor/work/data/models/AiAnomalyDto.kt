package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null so absent keys decode; the getter-only type isn't serialized.
 */
@Serializable
data class AiAnomalyDto(
    @SerialName("type") val typeRaw: String? = null,
    val user: String? = null,
    val `object`: String? = null,
    val value: String? = null,
) {
    // A missing or blank type falls back to "info"
    val type: String get() = typeRaw?.takeIf { it.isNotBlank() } ?: "info"
}
