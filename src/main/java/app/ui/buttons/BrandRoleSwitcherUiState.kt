package app.ui.buttons

import com.talvitor.work.data.models.UserRole

/**
 * State of the role switcher: the roles the user holds ([availableRoles], from brand/my-roles),
 * the active one, and the last error.
 */
data class BrandRoleSwitcherUiState(
    val currentRole: UserRole?,
    val availableRoles: List<UserRole>,
    val loading: Boolean,
    val error: String?,
)
