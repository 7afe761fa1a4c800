/*
 * Decodes a JSON object tree into an optional object id and a list of floors, which is empty when
 * the field is absent.
 */
package com.talvitor.work.data.remote.dto.object_v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ObjectTreeResponseDto(
    @SerialName("object_id") val objectId: String? = null,
    val floors: List<FloorDto> = emptyList(),
)
