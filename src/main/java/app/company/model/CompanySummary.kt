package app.company.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Короткая модель компании.
 */
@Serializable
data class CompanySummary(
    val id: String,
    val name: String,
    val role: String? = null,
    /** Рабочие роли пользователя в компании. */
    @SerialName("workingRoles") val workingRoles: List<String> = emptyList(),
    /** Ревизия ролей. */
    @SerialName("rolesRevision") val rolesRevision: Int? = null,
)
