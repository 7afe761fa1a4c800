package com.talvitor.work.company

import app.company.model.CompanySummary
import app.company.model.CompanyWorkspace
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The company the user works in now: the company, the user's membership, what the user may do
 * (capabilities), the resources in scope and whether the workspace is ready. All six are required.
 */
@Serializable
data class CompanyContext(
    @SerialName("contract_version") val contractVersion: Int,
    val company: CompanySummary,
    val membership: CompanyContextMembership,
    val capabilities: Map<String, Boolean>,
    @SerialName("resource_scope") val resourceScope: Map<String, String>,
    val workspace: CompanyWorkspace,
)
