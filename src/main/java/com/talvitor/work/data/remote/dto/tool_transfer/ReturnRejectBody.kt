/*
 * Serializable JSON body holding a single required reason string.
 */
package com.talvitor.work.data.remote.dto.tool_transfer

import kotlinx.serialization.Serializable

@Serializable
data class ReturnRejectBody(val reason: String)
