package com.talvitor.work.data.remote.dto.team

import kotlinx.serialization.Serializable

/** Инструмент бригады; [status] "issued" — выдан монтажнику. */
@Serializable
data class ForemanToolDto(
    val id: String,
    val name: String? = null,
    val status: String? = null,
)
