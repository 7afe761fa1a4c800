/*
 * Serializable profile reply in which every field is nullable and defaults to null, so any key may
 * be absent from the JSON; full_name maps to fullName.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileResponse(
    val id: String? = null,
    @SerialName("full_name") val fullName: String? = null,
    val city: String? = null,
    val email: String? = null,
    val telegram: String? = null,
    val about: String? = null,
    val phone: String? = null
)
