package app.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.ui2.SupportRequestRow
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.presentation.screens.messenger.SupportInboxViewModel

/**
 * The support desk's inbox's top bar (app.ui2.SupportInboxScreen, route `messenger/support/inbox`): the header
 * with the counters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SupportInboxTopBar(state: SupportInboxUiState, onBack: () -> Unit) {
    // The first-commit header reads the state through a MutableState.
    val headerState = remember { mutableStateOf(state) }
    headerState.value = state
    TopAppBar(
        title = { SupportHeader(headerState) },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
    )
}

/** The inbox's segments "Ждут", "В работе", "Закрытые" and the requests of the chosen one; a tap opens the request's thread. */
@Composable
internal fun SupportInboxList(padding: PaddingValues, state: SupportInboxUiState, viewModel: SupportInboxViewModel, onOpenThread: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        val waitingSuffix = if (state.waitingCount > 0) " " + state.waitingCount else ""
        val filters = listOf("waiting" to "Ждут$waitingSuffix", "in_progress" to "В работе", "closed" to "Закрытые")
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            filters.forEachIndexed { index, (key, label) ->
                SegmentedButton(
                    selected = state.filter == key,
                    onClick = { viewModel.setSegment(key) },
                    shape = SegmentedButtonDefaults.itemShape(index, filters.size),
                ) { Text(label) }
            }
        }
        when {
            state.isLoading && state.items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = accentColor())
            }
            state.error != null && state.items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(state.error ?: "", color = MaterialTheme.colorScheme.error)
            }
            state.items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("Обращений нет", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(state.items, key = { it.id }) { request ->
                    SupportRequestRow(request) { onOpenThread(request.threadId) }
                    HorizontalDivider()
                }
            }
        }
    }
}
