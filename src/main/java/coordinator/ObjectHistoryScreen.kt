package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.work.repository.RoleRepository
import com.talvitor.work.presentation.screens.coordinator.ObjectHistoryViewModel
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/** The site object's history: events, newest first. */
data class ObjectHistoryUiState(
    val events: List<TimelineEvent>,
    val loading: Boolean,
    val objectId: String,
    val error: String?,
)

/** Route `object_history/{objectId}`: the events of a site object. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ObjectHistoryScreen(navController: NavController, objectId: String, viewModel: ObjectHistoryViewModel = hiltViewModel()) {
    LaunchedEffect(objectId) { viewModel.load(objectId) }
    val state by viewModel.state.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("История объекта") },
                navigationIcon = { TextButton(onClick = { navController.popBackStack() }) { Text("Назад") } },
            )
        },
    ) { padding ->
        // The first-commit body: progress, error, the empty hint or the event cards.
        val holder = remember { mutableStateOf(state) }
        holder.value = state
        CoordinatorContentLambda(java.util.ArrayList(state.events), holder, navController).invoke(padding)
    }
}

/**
 * The object's timeline as events: the answer is a list of objects (or {"events": [...]}) with
 * time, author, title, description, type and target_id.
 */
suspend fun RoleRepository.objectEvents(objectId: String, objectType: String?, limit: Int): Result<List<TimelineEvent>> =
    query(objectId, null, null, limit).map { body ->
        val list = (body as? JsonArray) ?: ((body as? JsonObject)?.get("events")?.jsonArray ?: JsonArray(emptyList()))
        list.mapNotNull { it as? JsonObject }.map { e ->
            fun s(key: String) = e[key]?.let { v -> runCatching { v.jsonPrimitive.content }.getOrNull() }
            val type = s("type") ?: ""
            TimelineEvent(
                time = s("time") ?: "",
                author = s("author") ?: "",
                title = s("title") ?: "",
                description = s("description") ?: "",
                icon = when (type) {
                    "photo" -> Icons.Default.PhotoCamera
                    "shift" -> Icons.Default.PlayArrow
                    else -> Icons.Default.History
                },
                domainColor = when (type) {
                    "photo" -> Color(0xFF0061A4)
                    "shift" -> Color(0xFF2E7D32)
                    else -> Color.Gray
                },
                type = type,
                targetId = s("target_id"),
            )
        }
    }
