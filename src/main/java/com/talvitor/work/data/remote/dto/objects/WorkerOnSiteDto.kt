package com.talvitor.work.data.remote.dto.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A person with an open shift on a site object. */
@Serializable
data class WorkerOnSiteDto(
    val name: String = "",
    val role: String = "",
    @SerialName("shift_start") val shiftStart: String? = null,
)
