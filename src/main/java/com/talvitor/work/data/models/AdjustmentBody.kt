/*
 * Holds a kotlinx-serializable adjustment record; userId is read and written under the JSON key
 * user_id.
 */
package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdjustmentBody(
    @SerialName("user_id") val userId: String?,
    val type: String?,
    val amount: Double,
    val reason: String?
)
