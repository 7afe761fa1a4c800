package app.tools.ui

import app.tools.ui2.IssueDetailsItem
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.tools.ui2.ToolIssueActions
import app.tools.ui2.ToolScaffold
import com.talvitor.work.presentation.screens.tools.ToolIssueViewModel

/**
 * The foreman issues tools to an installer (routes tool_issue and tool_issue/{installerId}): the
 * free tools to tick (at most 40), the installer, a comment; a successful issue closes the form.
 */
@Composable
fun ToolIssueScreen(navController: NavHostController, installerId: String?, viewModel: ToolIssueViewModel = hiltViewModel()) {
    val uiState = viewModel.state.collectAsState()
    val state by uiState
    LaunchedEffect(installerId) { if (!installerId.isNullOrBlank()) viewModel.setInstallerId(installerId) }
    LaunchedEffect(state.success) { if (state.success) navController.popBackStack() }
    val toggle = ToolIssueActions(viewModel, 2)
    ToolScaffold("Выдача инструмента", navController) {
        val count = state.selectedTools.size
        Text("Инструменты", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        Text(if (count == 0) "Выберите инструменты" else "Выбрано: $count/40", style = MaterialTheme.typography.bodyLarge)
        state.operationStatus?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (state.isLoading) CircularProgressIndicator()
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        state.tools.filter { it.status == "available" }.forEach { tool ->
            val checked = state.selectedTools.any { it.id == tool.id }
            Row(Modifier.fillMaxWidth().clickable { toggle(tool) }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = checked, onCheckedChange = { toggle(tool) })
                Column {
                    Text(tool.name)
                    tool.serialNumber?.let { Text("S/N $it", style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
        IssueDetailsItem(uiState, viewModel)
        state.issueTitle?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(onClick = { viewModel.issue() }, enabled = !state.isSubmitting, modifier = Modifier.fillMaxWidth()) {
            Text(if (state.isSubmitting) "Выдача…" else "Выдать")
        }
    }
}
