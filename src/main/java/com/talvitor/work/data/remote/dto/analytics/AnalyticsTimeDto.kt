/*
 * Holds analytics time totals decoded from snake_case JSON keys; every field is nullable and
 * defaults to null when its key is absent.
 */
package com.talvitor.work.data.remote.dto.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only accounted and idle times get a String companion field; pause, lunch and break arrive as
 * Long seconds alone.
 */
@Serializable
data class AnalyticsTimeDto(
    @SerialName("accounted_seconds") val accountedSeconds: Long? = null,
    @SerialName("accounted_human") val accountedHuman: String? = null,
    @SerialName("pause_seconds") val pauseSeconds: Long? = null,
    @SerialName("lunch_seconds") val lunchSeconds: Long? = null,
    @SerialName("break_seconds") val breakSeconds: Long? = null,
    @SerialName("idle_seconds") val idleSeconds: Long? = null,
    @SerialName("idle_human") val idleHuman: String? = null
)
