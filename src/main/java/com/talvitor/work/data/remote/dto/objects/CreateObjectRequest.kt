package com.talvitor.work.data.remote.dto.objects

import kotlinx.serialization.Serializable

/** A new site object made by the curator: its name, and a description and code when given. */
@Serializable
data class CreateObjectRequest(
    val name: String,
    val description: String? = null,
    val code: String? = null,
)
