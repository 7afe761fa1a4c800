/*
 * Reply to a mark-read call; missing fields decode to defaults.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.Serializable

@Serializable
data class MarkReadResponseDto(
    val status: String = "",
    val updated: Int = 0,
)
