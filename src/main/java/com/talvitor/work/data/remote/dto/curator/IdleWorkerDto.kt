/*
 * Holds one idle worker's name, reason and since values as nullable strings.
 */
package com.talvitor.work.data.remote.dto.curator

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx.serialization decode input that omits any key.
 */
@Serializable
data class IdleWorkerDto(
    val name: String? = null,
    val reason: String? = null,
    val since: String? = null,
)
