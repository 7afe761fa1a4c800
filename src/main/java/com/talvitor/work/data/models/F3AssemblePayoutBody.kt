package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Gathers a person's approved earnings of a month into a draft payout. */
@Serializable
data class F3AssemblePayoutBody(
    @SerialName("user_id") val userId: String,
    val year: Int,
    val month: Int,
    /** The payout's note, when one is given. */
    val description: String? = null,
) {
    /** The call piece's order (AssemblePayoutCall): the note second; a missing year or month is 0, which the server refuses. */
    constructor(userId: String, description: String, year: Int?, month: Int?) : this(userId, year ?: 0, month ?: 0, description)
}
