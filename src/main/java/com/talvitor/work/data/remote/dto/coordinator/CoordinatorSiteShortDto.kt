/*
 * Holds a site's id and name, plus an optional address and status.
 */
package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.Serializable

/**
 * The null defaults let decoding accept input that lacks address or status.
 */
@Serializable
data class CoordinatorSiteShortDto(
    val id: String,
    val name: String,
    val address: String? = null,
    val status: String? = null,
)
