package app.gallery.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.gallery.PhotoGalleryViewModel

/** The review status filter of the gallery. */
enum class PhotoStatus(val title: String) {
    ALL("Все"),
    PENDING("На проверке"),
    APPROVED("Одобрено"),
    REJECTED("Отклонено"),
}

/** The score band of a photo's AI analysis (see [showAnalysis]). */
enum class AnalysisState { NONE, NOT_ANALYZED, RESHOOT, LOW, MID, HIGH }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showGalleryTopBar(navController: NavController, model: PhotoGalleryViewModel) {
    TopAppBar(
        title = { Text("Мои фото") },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
            }
        },
        actions = {
            IconButton(onClick = { model.refresh() }) {
                Icon(Icons.Filled.Refresh, contentDescription = "Обновить")
            }
        },
    )
}

/**
 * The filter row (while [showFilters]), then each shift's header and its photos that match
 * [selectedFilter]; a photo opens its detail. [roleState] is not used by the installer's body.
 */
@Composable
fun showGalleryBody(
    navController: NavController,
    model: PhotoGalleryViewModel,
    state: PhotoGalleryUiState,
    isLoading: Boolean,
    roleState: String?,
    selectedFilter: PhotoStatus,
    onFilterChange: (PhotoStatus) -> Unit,
    showFilters: Boolean,
    onShowFiltersChange: (Boolean) -> Unit,
) {
    val shifts = state.shifts.mapNotNull { shift ->
        shift.copy(photos = shift.photos.filter { matchesStatus(it.status, selectedFilter) }).takeIf { it.photos.isNotEmpty() }
    }
    LazyColumn(Modifier.fillMaxSize()) {
        if (showFilters) item {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                PhotoStatus.entries.forEach { status ->
                    FilterChip(selected = status == selectedFilter, onClick = { onFilterChange(status) }, label = { Text(status.title) })
                }
            }
        }
        state.errorMessage?.let { message ->
            item { Text(message, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
        }
        if ((isLoading || state.isLoading) && state.shifts.isEmpty()) item {
            Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else if (shifts.isEmpty() && state.errorMessage == null) item {
            Text("Фотографий пока нет", Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        shifts.forEach { shift ->
            item(key = shift.shiftId) { GalleryContent(shift) }
            items(shift.photos, key = { it.id }) { photo ->
                Box(Modifier.clickable { navController.navigate("photo_detail/${photo.id}") }) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        photo.hourLabel?.let { showHour(it) }
                        Text(photo.comment ?: buildPhotoDescription(photo) ?: "", Modifier.weight(1f))
                        showStatus(photo.status)
                    }
                }
            }
        }
    }
}
