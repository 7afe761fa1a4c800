package ui.roleselect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.talvitor.work.data.models.UserRole
import com.talvitor.work.presentation.screens.role.RoleSelectViewModel
import utils.PresentationUtils

/**
 * The role choice (role_select): one card per role, then "Продолжить". Once the role is saved the
 * home of that role replaces this screen.
 */
@Composable
fun RoleSelectScreen(navController: NavHostController, viewModel: RoleSelectViewModel = hiltViewModel()) {
    val selected by viewModel.selectedRole.collectAsState()
    val loading by viewModel.loading.collectAsState()

    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            val role = viewModel.selectedRole.value
            if (event is AnalysisState && role != null) {
                navController.navigate(PresentationUtils.routeForRole(role.name)) {
                    popUpTo("role_select") { inclusive = true }
                }
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Spacer(Modifier.height(24.dp))
        Text("Выберите роль", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        viewModel.roles.forEach { role ->
            RoleCard(role = role, selected = role == selected, enabled = !loading) { viewModel.selectRole(role) }
        }
        Spacer(Modifier.height(12.dp))
        Button(
            onClick = { viewModel.saveRole() },
            modifier = Modifier.fillMaxWidth().height(56.dp),
            enabled = selected != null && !loading,
        ) {
            if (loading) CircularProgressIndicator(modifier = Modifier.height(20.dp), strokeWidth = 2.dp)
            else Text("Продолжить")
        }
    }
}

/**
 * A role card as RoleCardContent draws it: the title, an 8 dp gap and the description in a weighted
 * column, then a check icon while the card is selected.
 */
@Composable
fun RoleCard(role: UserRole, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick),
        colors = CardDefaults.cardColors(
            containerColor = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
        ),
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    "${role.emoji} ${role.title}",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    role.description,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f),
                )
            }
            if (selected) {
                Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            }
        }
    }
}
