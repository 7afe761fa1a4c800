/*
 * Serializable body pairing a user id with a year and month.
 */
package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * userId is serialized as user_id, while year and month keep their names.
 */
@Serializable
data class AssembleActBody(
    @SerialName("user_id") val userId: String,
    val year: Int,
    val month: Int
)
