/*
 * Serializable wrapper whose items of SupportRequestDTO default to an empty list when absent.
 */
package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SupportRequestListResponse(
    val items: List<SupportRequestDTO> = emptyList()
)
