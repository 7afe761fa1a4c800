package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddMembersRequest(
    @SerialName("user_ids") val userIds: List<String>,
)
