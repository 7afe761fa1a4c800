/*
 * A kotlinx-serializable payload that carries a stage and its status as plain strings.
 */
package com.talvitor.work.data.remote.dto.object_v3

import kotlinx.serialization.Serializable

@Serializable
data class StageStatusRequest(
    val stage: String,
    val status: String
)
