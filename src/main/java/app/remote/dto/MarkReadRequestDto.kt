/*
 * Serializable mark-read body carrying an optional id list and an all flag defaulting to false.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MarkReadRequestDto(
    val ids: List<String>? = null,
    val all: Boolean = false
)
