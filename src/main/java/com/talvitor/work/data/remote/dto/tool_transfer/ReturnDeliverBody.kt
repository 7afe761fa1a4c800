package com.talvitor.work.data.remote.dto.tool_transfer

import kotlinx.serialization.Serializable

/** The note the driver leaves when a return is delivered to the warehouse. */
@Serializable
data class ReturnDeliverBody(val note: String)
