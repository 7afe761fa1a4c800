package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/** The AI's check of an idle period: its verdict and the reason it gives. */
@Serializable
data class AiIdleVerifyResponse(
    val verdict: String? = null,
    val reason: String? = null,
)
