package app.factory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.factory.FactoryIdleReasonsViewModel

/**
 * The worker's idle time (route factory/idle/reasons): pick a reason ("Другое" asks for the text),
 * record it on the active shift and go back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FactoryIdleReasonsScreen(navController: NavController, viewModel: FactoryIdleReasonsViewModel = hiltViewModel()) {
    val reasons by viewModel.reasons.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val isSubmitting by viewModel.isSubmitting.collectAsState()
    val error by viewModel.error.collectAsState()
    val reason = remember { mutableStateOf<String?>(null) }
    val customReason = remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Причина простоя") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            if (isLoading) CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(bottom = 8.dp)) }
            // The server's reasons, then the catch-all "Другое".
            (reasons.map { it.name } + "Другое").distinct().forEach { name ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { reason.value = name }.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = reason.value == name, onClick = { reason.value = name })
                    Text(name)
                }
            }
            // A free-text reason is only asked for when "Другое" is selected.
            if (reason.value == "Другое") {
                OutlinedTextField(
                    value = customReason.value,
                    onValueChange = { customReason.value = it },
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    label = { Text("Введите причину") },
                    minLines = 2,
                )
            }
            Button(
                onClick = {
                    val chosen = if (reason.value == "Другое") customReason.value.trim() else reason.value.orEmpty()
                    viewModel.submit(chosen) { navController.popBackStack() }
                },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                enabled = !isSubmitting && reason.value != null && (reason.value != "Другое" || customReason.value.isNotBlank()),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
            ) {
                if (isSubmitting) CircularProgressIndicator(modifier = Modifier.height(20.dp)) else Text("Зафиксировать простой")
            }
            Text(
                text = "Причина и время простоя будут доступны руководителю",
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp,
            )
        }
    }
}
