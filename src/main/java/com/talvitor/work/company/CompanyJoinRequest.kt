package com.talvitor.work.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's own request to join a company (id, company, its name, status and revision).
 */
@Serializable
data class CompanyJoinRequest(
    val id: String,
    @SerialName("company_id") val companyId: String,
    val name: String,
    val status: String,
    val revision: Int,
)
