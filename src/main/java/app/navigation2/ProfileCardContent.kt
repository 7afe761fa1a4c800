/*
 * Builds the profile card's menu as a column of ProfileMenuItem entries, each with a title, an
 * icon and a click action. The first entry always appears. A role-switch entry appears only when
 * rolesState lists more than one role. A team entry appears only for the INSTALLER role. A
 * HorizontalDivider is drawn just before each conditional entry, so there is never a divider above
 * the first item or below the last.
 */
package app.navigation2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.remote.dto.MessengerHelpers
import app.navigation.NavigationAction
import app.photo.StateSetterAction
import app.tools.ui.AddIcons
import app.ui.buttons.BrandRoleSwitcherUiState
import app.ui.icons.CommonIcons
import com.talvitor.work.data.models.UserRole

@Composable
internal fun ProfileCardContent(
    role: UserRole,
    navigator: NavController,
    rolesState: MutableState<BrandRoleSwitcherUiState>,
    onSwitchRole: MutableState<Boolean>,
) {
    Column {
        ProfileMenuItem(
            title = "Редактировать профиль",
            icon = CommonIcons.editProfile(),
            action = NavigationAction(navigator, 3),
        )

        // Role switching is offered only when the user has more than one role.
        if (rolesState.value.availableRoles.size > 1) {
            HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
            ProfileMenuItem(
                title = "Переключить роль (${rolesState.value.availableRoles.size})",
                icon = AddIcons.switchRole(),
                action = remember { StateSetterAction(onSwitchRole, 2) },
            )
        }

        // This entry depends only on the role parameter, so it is independent of the role-switch
        // entry above and both can appear together.
        if (role == UserRole.INSTALLER) {
            HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
            ProfileMenuItem(
                title = "Присоединиться к команде",
                icon = MessengerHelpers.joinTeam(),
                action = NavigationAction(navigator, 4),
            )
        }
    }
}
