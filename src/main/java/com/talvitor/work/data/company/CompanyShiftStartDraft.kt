/*
 * Serializable shift start draft, with a start time that defaults to null.
 */
package com.talvitor.work.data.company

import kotlinx.serialization.Serializable

@Serializable
data class CompanyShiftStartDraft(
    val siteObjectId: String,
    val workingRole: String,
    val startedAt: String? = null,
)
