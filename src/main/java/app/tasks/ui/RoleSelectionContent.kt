/*
 * Builds a role picker. A row of filter chips sets one role filter through onRoleSelected, a
 * counter row shows how many roles are selected and offers a select-all toggle, and a
 * height-capped lazy list shows every role. The chips read only role. The counter, the toggle and
 * the list items share the one selectedRoles state.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.CoordinatorColor

@Composable
fun RoleSelectionContent(role: String?, onRoleSelected: (String?) -> Unit, roles: List<String>, selectedRoles: MutableState<Set<String>>) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null role means no filter, so this chip is selected only when no role is chosen,
            // and tapping it clears the role.
            val isAll = role == null
            FilterChip(
                selected = isAll,
                onClick = { onRoleSelected.invoke(null) },
                label = { RoleChipLabel(null) },
            )
            // Chips match fixed lowercase keys, so any other role string leaves every chip
            // unselected.
            val isForeman = role == "foreman"
            FilterChip(
                selected = isForeman,
                onClick = { onRoleSelected.invoke("foreman") },
                label = { RoleChipLabel("foreman") },
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
                ),
            )
            val isCoordinator = role == "coordinator"
            FilterChip(
                selected = isCoordinator,
                onClick = { onRoleSelected.invoke("coordinator") },
                label = { RoleChipLabel("coordinator") },
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = CoordinatorColor.copy(alpha = 0.2f),
                ),
            )
            val isInstaller = role == "installer"
            // With no colors argument, the installer chip keeps the library's default selected
            // colours.
            FilterChip(
                selected = isInstaller,
                onClick = { onRoleSelected.invoke("installer") },
                label = { RoleChipLabel("installer") },
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // For example, 2 selected of 5 roles gives "Выбрано: 2 из 5". Reading
            // selectedRoles.value here recomposes the text when the selection changes.
            val selectedText = "Выбрано: " + selectedRoles.value.size + " из " + roles.size
            Text(
                text = selectedText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // The toggle and its label get the same roles and selection, and toggleAllRoles
            // handles selecting all.
            TextButton(onClick = { toggleAllRoles(roles, selectedRoles) }) {
                SelectAllLabel(roles, selectedRoles)
            }
        }
        HorizontalDivider()
        // Capped at 300 dp so that a long role list scrolls inside it. RoleItemsList adds its rows
        // to this LazyColumn's scope.
        LazyColumn(modifier = Modifier.heightIn(max = 300.dp)) {
            RoleItemsList(roles, selectedRoles, this)
        }
    }
}
