package app.company.model

import kotlinx.serialization.Serializable

/**
 * Короткий список ролей компании и ревизия списка.
 */
@Serializable
data class CompanyRoleChange(
    /** Роли пользователя в компании. */
    val roles: List<String>,
    /** Ревизия списка ролей. */
    val revision: Int,
)
