package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A batch on its way to the user's sites: its title and status, how many items and which object it goes to. */
@Serializable
data class IncomingBatchDto(
    val id: String,
    val title: String,
    val status: String,
    @SerialName("item_count") val itemCount: Int? = null,
    @SerialName("target_object_name") val targetObjectName: String? = null,
)
