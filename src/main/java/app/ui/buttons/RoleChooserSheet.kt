/*
 * Builds the role-selection sheet as one full-width padded column: a bold title, a subtitle with
 * the number of roles, then one RoleChip per role. The sheet does not hold the choice itself. Each
 * chip's click hands its role to onRoleSelected, and the caller decides what currentRole becomes
 * on the next composition.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.UserRole

@Composable
fun RoleChooserSheet(
    availableRoles: List<UserRole>,
    currentRole: UserRole,
    onRoleSelected: (UserRole) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp)
    ) {
        Text(
            text = "Выбери роль на сессию",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The count comes straight from availableRoles.size, so three roles read "У вас 3 активных
        // ролей". An empty list shows 0 and no chips at all.
        Text(
            text = "У вас ${availableRoles.size} активных ролей. " +
                    "Переключиться можно в любой момент.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(24.dp))
        
        // The current chip is found with equals. If currentRole is not in the list, no chip is
        // marked; if it appears twice, both are marked.
        availableRoles.forEach { role ->
            RoleChip(role = role, isCurrent = role == currentRole, onClick = { onRoleSelected(role) })
            // This spacer follows every chip, the last one included, so the last chip has 8 dp
            // plus the 16 dp spacer below it before the column's own padding.
            Spacer(modifier = Modifier.height(8.dp))
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
