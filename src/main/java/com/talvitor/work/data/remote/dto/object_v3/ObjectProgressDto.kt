/*
 * Holds per-object counts decoded from JSON, with missing counts defaulting to zero, and derives
 * shares of total that read zero when total is not positive.
 */
package com.talvitor.work.data.remote.dto.object_v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ObjectProgressDto(
    @SerialName("object_id") val objectId: String,
    val name: String = "",
    val total: Int = 0,
    val done: Int = 0,
    @SerialName("in_progress") val inProgress: Int = 0,
    val problem: Int = 0,
) {
    val doneFraction: Float get() = if (total > 0) done.toFloat() / total else 0f
    /**
     * Integer division truncates, so done 2 of total 3 gives 200 / 3 = 66.
     */
    val donePercent: Int get() = if (total > 0) done * 100 / total else 0
    val inProgressFraction: Float get() = if (total > 0) inProgress.toFloat() / total else 0f
}
