package app.instructions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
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
import com.talvitor.work.presentation.screens.instructions.InstructionsViewModel

/**
 * The instructions (instructions), shown once after the terms: each section opens on tap, and
 * "Продолжить" leads to the home of the user's role (InstructionsViewModel.finish).
 */
@Composable
fun InstructionsScreen(navController: NavHostController, viewModel: InstructionsViewModel = hiltViewModel()) {
    val opened by viewModel.state.collectAsState()
    val read by viewModel.instructions.collectAsState()

    LaunchedEffect(viewModel) {
        viewModel.events.collect { route ->
            // The role's home replaces the onboarding screens; an installer's invite opens over his home.
            val home = if (route == "redeem_invite") "main" else route
            navController.navigate(home) {
                popUpTo(navController.graph.id) { inclusive = true }
            }
            if (home != route) navController.navigate(route)
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Spacer(Modifier.height(24.dp))
        Text("Инструкции", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        LinearProgressIndicator(
            progress = { read / InstructionSection.entries.size },
            modifier = Modifier.fillMaxWidth(),
        )
        InstructionSection.entries.forEach { section ->
            Card(modifier = Modifier.fillMaxWidth().clickable { viewModel.toggle(section) }) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(section.icon, contentDescription = null)
                        Spacer(Modifier.width(12.dp))
                        Text(section.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                    }
                    if (section in opened) {
                        Spacer(Modifier.height(8.dp))
                        Text(section.description, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        Button(onClick = { viewModel.finish() }, modifier = Modifier.fillMaxWidth().height(56.dp)) {
            Text("Продолжить")
        }
    }
}
