package com.talvitor.work.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A user asking to join a company: the request id, the user, the request status and its revision.
 */
@Serializable
data class CompanyApplicant(
    val id: String,
    @SerialName("user_id") val userId: String,
    val status: String,
    val revision: Int,
)
