/*
 * Serializable body that ties an operation to a company and a shift, with a free-form JSON result.
 */
package com.talvitor.work.data.company

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class CompanyWorkAckBody(
    val operationId: String,
    val companyId: String,
    val shiftId: String,
    val result: JsonObject,
)
