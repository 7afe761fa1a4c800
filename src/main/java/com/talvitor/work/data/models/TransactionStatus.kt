/*
 * Lists three transaction states, each read and written as its lowercase JSON name.
 */
package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TransactionStatus {
    @SerialName("issued") ISSUED,
    @SerialName("returned") RETURNED,
    @SerialName("pending") PENDING
}
