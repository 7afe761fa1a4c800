package com.talvitor.work.data.remote.dto.analytics

import kotlinx.serialization.Serializable

/** Разбивка простоя по причинам. */
@Serializable
data class AnalyticsIdleReasonDto(
    val reason: String? = null,
    val count: Int? = null,
    val seconds: Long? = null,
    val human: String? = null,
)
