package app.curator.ui

import app.curator.photos.PhotoSelectionFooter
import app.curator.photos.PhotoToolbarContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.presentation.screens.curator.CuratorPhotoQueueViewModel
import com.talvitor.work.presentation.screens.curator.photos.CuratorPhotosViewModel
import photos.PhotoStatus

/** Route `curator/photo-queue`: the installers' photos waiting for review, each approved or rejected with a reason. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CuratorPhotoQueueScreen(navController: NavController, viewModel: CuratorPhotoQueueViewModel = hiltViewModel()) {
    val photos by viewModel.photos.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val rejecting by viewModel.selectedItem.collectAsState()
    val error by viewModel.error.collectAsState()
    LaunchedEffect(Unit) { viewModel.loadPhotos() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Очередь фото · ${photos.size}") },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") } },
                actions = { IconButton(onClick = { viewModel.loadPhotos() }) { Icon(Icons.Default.Refresh, contentDescription = "Обновить") } },
            )
        },
    ) { insets ->
        Column(modifier = Modifier.fillMaxSize().padding(insets)) {
            error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
            rejecting?.let { photo ->
                RejectReasonDialog("Отклонить фото ${photo.userName ?: ""} ${photo.hourLabel ?: ""}".trim(), { viewModel.select(null) }) { viewModel.reject(photo, it) }
            }
            Box(modifier = Modifier.weight(1f)) {
                if (loading && photos.isEmpty()) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                else if (photos.isEmpty()) Text("Нет фото на проверке", modifier = Modifier.align(Alignment.Center))
                PhotoReviewList(photos, onApprove = viewModel::approve, onReject = { viewModel.select(it) })
            }
        }
    }
}

/** Route `curator/photos`: every installer photo by review status; pending ones are approved or rejected here too. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CuratorPhotosScreen(navController: NavController, viewModel: CuratorPhotosViewModel = hiltViewModel()) {
    val uiState = viewModel.state.collectAsState()
    val state by uiState
    Scaffold(
        topBar = {
            TopAppBar(
                title = { PhotoSelectionFooter(state.photos, uiState) },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { PhotoToolbarContent(0) } },
                actions = { IconButton(onClick = { viewModel.loadPhotos() }) { Icon(Icons.Default.Refresh, contentDescription = "Обновить") } },
            )
        },
    ) { insets ->
        Column(modifier = Modifier.fillMaxSize().padding(insets)) {
            Row(modifier = Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                PhotoStatus.entries.forEach { s ->
                    FilterChip(selected = state.selectedStatus == s, onClick = { viewModel.setStatusFilter(s) }, label = { Text(s.title) })
                }
            }
            state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
            state.photoToReject?.let { photo ->
                RejectReasonDialog("Отклонить фото ${photo.userName ?: ""} ${photo.hourLabel ?: ""}".trim(), { viewModel.startReject(null) }) { viewModel.reject(photo, it) }
            }
            Box(modifier = Modifier.weight(1f)) {
                if (state.isLoading && state.photos.isEmpty()) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                else if (state.photos.isEmpty()) Text("Нет фото", modifier = Modifier.align(Alignment.Center))
                PhotoReviewList(state.photos, onApprove = viewModel::approve, onReject = { viewModel.startReject(it) })
            }
        }
    }
}

@Composable
private fun PhotoReviewList(photos: List<CuratorPhotoDto>, onApprove: (CuratorPhotoDto) -> Unit, onReject: (CuratorPhotoDto) -> Unit) {
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(photos, key = { it.id }) { photo ->
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    AsyncImage(
                        model = photo.photoUrl, contentDescription = null, contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxWidth().height(160.dp).clip(RoundedCornerShape(8.dp)),
                    )
                    Text("${photo.userName ?: ""} · ${photo.hourLabel ?: ""}", style = MaterialTheme.typography.titleSmall)
                    listOfNotNull(photo.siteObjectName, photo.comment).takeIf { it.isNotEmpty() }?.let { Text(it.joinToString(" · ")) }
                    Text(photoStatusTitle(photo.status) + (photo.rejectReason?.let { ": $it" } ?: ""), style = MaterialTheme.typography.labelMedium)
                    if (photo.status == "pending") {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Button(onClick = { onApprove(photo) }) { Text("Принять") }
                            OutlinedButton(onClick = { onReject(photo) }) { Text("Отклонить") }
                        }
                    }
                }
            }
        }
    }
}
