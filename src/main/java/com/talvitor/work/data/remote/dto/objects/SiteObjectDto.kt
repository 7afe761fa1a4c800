package com.talvitor.work.data.remote.dto.objects

import kotlinx.serialization.Serializable

/** A site object (building) the installer works on. */
@Serializable
data class SiteObjectDto(
    val id: String,
    val name: String,
    val address: String? = null,
    val status: String? = null,
)
