/*
 * One consent item: an identifier paired with its text.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConsentItemDto(
    val id: String,
    val text: String
)
