package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.Serializable

/** The edited fields of a coordinator's site; a null field stays as it is. */
@Serializable
data class UpdateSiteRequest(
    val measurements: Map<String, Int>? = null,
    val comments: String? = null,
    val status: String? = null,
)
