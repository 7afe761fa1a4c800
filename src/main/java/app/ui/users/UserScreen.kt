package app.ui.users

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.talvitor.work.presentation.components.BrandRoleSwitcherViewModel
import ui.roleselect.RoleCard
import utils.PresentationUtils

/**
 * The role switch of a brand user (role_select_v2): the roles the user holds, the active one
 * checked. Tapping another role makes it active on the server; then [onRoleSwitched] runs, by
 * default opening the home of the new role in place of the whole back stack.
 */
@Composable
fun UserScreen(
    navController: NavHostController,
    onRoleSwitched: (() -> Unit)? = null,
    viewModel: BrandRoleSwitcherViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Spacer(Modifier.height(24.dp))
        Text("Сменить роль", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        state.availableRoles.forEach { role ->
            RoleCard(role = role, selected = role == state.currentRole, enabled = !state.loading) {
                viewModel.switchRole(role) {
                    if (onRoleSwitched != null) {
                        onRoleSwitched()
                    } else {
                        navController.navigate(PresentationUtils.routeForRole(role.name)) {
                            popUpTo(navController.graph.id) { inclusive = true }
                        }
                    }
                }
            }
        }
        TextButton(onClick = { navController.popBackStack() }) { Text("Назад") }
    }
}
