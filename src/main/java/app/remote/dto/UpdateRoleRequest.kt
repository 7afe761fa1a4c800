package app.remote.dto

import com.talvitor.work.data.models.UserRole
import kotlinx.serialization.Serializable

/** DTO при смене роли. */
@Serializable
data class UpdateRoleRequest(
    val role: UserRole
)
