package com.talvitor.work.data.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The signed-in user as the server returns it and as PreferencesStore keeps it ("current_user").
 * Every field but the id may be missing.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class User(
    val id: String,
    val phone: String? = null,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val role: UserRole? = null,
    @SerialName("foreman_id") val foremanId: String? = null,
    val email: String? = null,
    val balance: Double? = null,
    @JsonNames("avatar_url") val avatarUrl: String? = null,
)
