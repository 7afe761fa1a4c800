package com.talvitor.work.company

import kotlinx.serialization.Serializable

/**
 * An object (site) of the company; the address may be missing.
 */
@Serializable
data class CompanyObject(
    val id: String,
    val name: String,
    val address: String? = null,
)
