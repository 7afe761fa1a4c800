package com.talvitor.work.data.company

import kotlinx.serialization.Serializable

/**
 * The account and the company that a queued company operation belongs to; both keys are required.
 */
@Serializable
data class CompanyWorkScope(
    val accountId: String,
    val companyId: String,
)
