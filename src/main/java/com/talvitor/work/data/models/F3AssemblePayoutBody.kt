package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Gathers a person's approved earnings of a month into a draft payout. */
@Serializable
data class F3AssemblePayoutBody(
    @SerialName("user_id") val userId: String,
    val year: Int,
    val month: Int,
)
