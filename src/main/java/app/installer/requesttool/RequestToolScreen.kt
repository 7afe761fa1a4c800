package app.installer.requesttool

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.installer.tools.RequestToolViewModel

/**
 * Route request_tool/{foremanId}: the installer asks his foreman for a tool. The request goes to
 * the foreman as a task; two seconds after it is sent the screen closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RequestToolScreen(navController: NavController, foremanId: String, viewModel: RequestToolViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(state.isSuccess) {
        if (state.isSuccess) RequestToolSubmitEffect(viewModel, navController)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = ToolRequestFormContent.TitleSlot,
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }, content = ToolRequestFormContent.BackSlot) },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(Modifier.size(96.dp)) { ToolRequestFormContent.IconSlot() }
            OutlinedTextField(
                value = state.toolName,
                onValueChange = RequestToolFieldUpdater(viewModel, 0),
                label = ToolRequestFormContent.NameLabelSlot,
                placeholder = ToolRequestFormContent.ExampleSlot,
                singleLine = true,
                enabled = !state.isLoading && !state.isSuccess,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = state.comment,
                onValueChange = RequestToolFieldUpdater(viewModel, 1),
                label = ToolRequestFormContent.CommentSlot,
                placeholder = ToolRequestFormContent.DetailsSlot,
                minLines = 3,
                enabled = !state.isLoading && !state.isSuccess,
                modifier = Modifier.fillMaxWidth(),
            )
            state.errorMessage?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
            if (state.isSuccess) {
                Text("✅ Запрос отправлен бригадиру", color = MaterialTheme.colorScheme.primary)
            }
            Button(
                onClick = app.driver.home.ActionDispatcher(27, viewModel, foremanId),
                enabled = !state.isLoading && !state.isSuccess,
                modifier = Modifier.fillMaxWidth().height(52.dp),
            ) {
                // While sending, and after success until the screen closes, a spinner replaces the text.
                if (state.isLoading || state.isSuccess) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                } else {
                    Text("Отправить запрос")
                }
            }
            Card(Modifier.fillMaxWidth()) { ToolRequestHelpContent() }
        }
    }
}
