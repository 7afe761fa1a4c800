/*
 * Serializable patch body carrying optional category and priority strings, each defaulting to
 * null.
 */
package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SupportPatchRequest(
    val category: String? = null,
    val priority: String? = null
)
