/*
 * Decodes a contact record, and absent name, phone or role fields default to empty strings.
 */
package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactDTO(
    val id: String,
    @SerialName("full_name") val fullName: String = "",
    val phone: String = "",
    val role: String = ""
) {
    /**
     * Known role codes map to display labels, and unknown or empty codes pass through unchanged.
     */
    val roleDisplayName: String get() = when (role) {
        "foreman" -> "Бригадир"
        "installer" -> "Монтажник"
        "curator" -> "Куратор"
        "coordinator" -> "Координатор"
        else -> role
    }
}
