/*
 * Serializable wrapper holding at most one SupportRequestDTO, which is null when the field is
 * absent.
 */
package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SupportMyRequestResponse(
    val request: SupportRequestDTO? = null
)
