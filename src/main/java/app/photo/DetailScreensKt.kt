package app.photo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import coil.compose.AsyncImage
import com.talvitor.work.presentation.screens.photo_detail.PhotoDetailViewModel

/** The photo report ("Фотоотчет") of one photo: the image, its review status, hour and note. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderPhotoDetail(navController: NavController, photoId: String, viewModel: PhotoDetailViewModel = hiltViewModel()) {
    LaunchedEffect(photoId) { viewModel.load(photoId) }
    val state by viewModel.uiState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Фотоотчет") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            when (val s = state) {
                is RoleSwitcherState -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                is ErrorResult -> Text(s.message, Modifier.align(Alignment.Center).padding(24.dp), color = MaterialTheme.colorScheme.error)
                is PhotoSuccess -> Column(
                    Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    val photo = s.photo
                    AsyncImage(model = photo.photoUrl, contentDescription = null, modifier = Modifier.fillMaxWidth().heightIn(min = 200.dp))
                    Text(statusText(photo.status), style = MaterialTheme.typography.labelLarge)
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text("Время", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                            Text(photo.hourLabel ?: photo.createdAt ?: "", style = MaterialTheme.typography.bodyLarge)
                        }
                    }
                    photo.comment?.takeIf { it.isNotBlank() }?.let { comment ->
                        Card(Modifier.fillMaxWidth()) { Text(comment, Modifier.padding(16.dp)) }
                    }
                }
            }
        }
    }
}

/** The review status in words; an unknown status is shown as it came. */
private fun statusText(status: String): String = when (status.lowercase()) {
    "pending" -> "На проверке"
    "rejected" -> "Отклонено"
    "approved" -> "Одобрено"
    "uploaded" -> "Загружено"
    else -> status
}
