package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.Serializable

/** A coordinator's site with its measurements (name to value) and the comments text. */
@Serializable
data class CoordinatorSiteDto(
    val id: String,
    val name: String,
    val address: String? = null,
    val status: String? = null,
    val measurements: Map<String, String> = emptyMap(),
    val comments: String = "",
)
