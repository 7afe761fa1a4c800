/*
 * Builds a task assignment form from state the caller owns. Each input writes straight into the
 * MutableState it was given, and whatever composable holds those states reads them back. The form
 * has title and description fields, a role filter, the chips for chosen users, a button that opens
 * a picker, and a priority choice. When isDemo is true every control is disabled, so the form can
 * be seen but not changed. This composable never filters availableUsers by role and never opens a
 * picker itself. It only sets selectedRole and showUserPicker for other code to act on.
 */
package app.tasks.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Engineering
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SupervisorAccount
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lambda.AppTheme
import app.theme.CoordinatorColor

@Composable
private fun AssignTaskScreen(
    headerText: String?,
    isDemo: Boolean,
    availableUsers: List<AssignableUser>,
    installerQuery: MutableState<String>,
    foremanQuery: MutableState<String>,
    selectedRole: MutableState<String?>,
    selectedUsers: MutableState<Set<AssignableUser>>,
    showUserPicker: MutableState<Boolean>,
    priority: MutableState<String>,
) {
    // The height is capped at 450dp so the form can sit in a bounded container such as a dialog.
    // Content beyond that height is not scrolled here.
    Column(
        modifier = Modifier.fillMaxWidth().heightIn(max = 450.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The header is optional and is shown in the error color, so callers pass null when there
        // is nothing to warn about.
        if (headerText != null) {
            Text(
                headerText,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The title field reads and writes foremanQuery, and the description field below uses
        // installerQuery. Callers must read the entered text from those two states.
        OutlinedTextField(
            value = foremanQuery.value,
            onValueChange = { foremanQuery.value = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isDemo,
            label = { Text("Название") },
            singleLine = true
        )
        OutlinedTextField(
            value = installerQuery.value,
            onValueChange = { installerQuery.value = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isDemo,
            label = { Text("Описание") },
            maxLines = 3,
            minLines = 2
        )
        Text(
            "Назначить исполнителям",
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
        )
        // Фильтр по роли: null означает все роли
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Only one role chip can be selected, because every chip compares against the single
            // selectedRole value. For example, tapping "Прораб" sets it to "foreman", and that
            // clears "Все", which is selected only while the value is null.
            FilterChip(
                selected = selectedRole.value == null,
                onClick = { selectedRole.value = null },
                label = { Text("Все") },
                enabled = !isDemo
            )
            FilterChip(
                selected = selectedRole.value == "foreman",
                onClick = { selectedRole.value = "foreman" },
                label = { Text("Прораб") },
                enabled = !isDemo,
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
                    selectedLabelColor = MaterialTheme.colorScheme.primary
                )
            )
            // The coordinator chip uses CoordinatorColor at 20% alpha as its selected background
            // and the full color for its label, in the same way the foreman chip uses the theme
            // primary color.
            FilterChip(
                selected = selectedRole.value == "coordinator",
                onClick = { selectedRole.value = "coordinator" },
                label = { Text("Координатор") },
                enabled = !isDemo,
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = CoordinatorColor.copy(alpha = 0.2f),
                    selectedLabelColor = CoordinatorColor
                )
            )
            FilterChip(
                selected = selectedRole.value == "installer",
                onClick = { selectedRole.value = "installer" },
                label = { Text("Монтажник") },
                enabled = !isDemo
            )
        }
        // The row of chosen users appears only once at least one user is selected, so an empty
        // selection takes no vertical space.
        if (selectedUsers.value.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                for (user in selectedUsers.value) {
                    // Each chip stands for one selected user. Tapping it removes that user, and
                    // the avatar shows the user's role: "foreman" and "coordinator" get their own
                    // icons, and every other role, including "installer", falls back to Person.
                    InputChip(
                        selected = true,
                        onClick = {
                            if (!isDemo) {
                                // The set is replaced rather than changed in place. Assigning a
                                // new Set to the state is what tells Compose to recompose, so the
                                // chip disappears and the button count drops.
                                selectedUsers.value = selectedUsers.value - user
                            }
                        },
                        label = { Text(user.name) },
                        enabled = !isDemo,
                        avatar = {
                            Icon(
                                imageVector = when (user.role) {
                                    "foreman" -> Icons.Filled.Engineering
                                    "coordinator" -> Icons.Filled.SupervisorAccount
                                    else -> Icons.Filled.Person
                                },
                                contentDescription = null
                            )
                        },
                        trailingIcon = { Icon(Icons.Filled.Close, contentDescription = null) }
                    )
                }
            }
        }
        // The picker only opens if availableUsers is not empty. Otherwise the button stays
        // disabled and the warning below explains why.
        Button(
            onClick = { showUserPicker.value = true },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isDemo && availableUsers.isNotEmpty()
        ) {
            // The label shows how many users are selected. With three users chosen it reads
            // "Выбрать исполнителей (3)".
            Text("Выбрать исполнителей (${selectedUsers.value.size})")
        }
        // This warning appears exactly when the button above is disabled because there are no
        // users, even in demo mode.
        if (availableUsers.isEmpty()) {
            Text(
                "Нет доступных пользователей",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }

        Text(
            "Приоритет",
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
        )
        // Priority holds one of "low", "normal" or "high", and the matching chip is highlighted.
        // If the state holds any other string, no chip is selected until the user taps one.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(
                selected = priority.value == "low",
                onClick = { priority.value = "low" },
                label = { Text("Низкий") },
                enabled = !isDemo,
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = AppTheme.colors.success.copy(alpha = 0.2f),
                    selectedLabelColor = AppTheme.colors.success
                )
            )
            FilterChip(
                selected = priority.value == "normal",
                onClick = { priority.value = "normal" },
                label = { Text("Обычный") },
                enabled = !isDemo,
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = AppTheme.colors.info.copy(alpha = 0.2f),
                    selectedLabelColor = AppTheme.colors.info
                )
            )
            FilterChip(
                selected = priority.value == "high",
                onClick = { priority.value = "high" },
                label = { Text("Высокий") },
                enabled = !isDemo,
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = MaterialTheme.colorScheme.error.copy(alpha = 0.2f),
                    selectedLabelColor = MaterialTheme.colorScheme.error
                )
            )
        }
    }
}
