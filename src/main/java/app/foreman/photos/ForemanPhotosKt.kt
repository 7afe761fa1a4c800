/*
 * Renders the foreman's photo review screen. ForemanPhotosScreen collects the view model's state,
 * filters its photo list by status and then category, and passes the result to a Scaffold body.
 * The Scaffold's top bar and body content are built by other composables. An AI-analysis
 * visibility flag is read from a stored preference and shared: the top bar receives the
 * MutableState itself, while the body receives only its current value. The other composables are
 * separate pieces: an empty-state message chosen by status filter, a row of status filter chips,
 * an action chip, a status badge and a photo card that outlines low-scoring photos.
 */
package app.foreman.photos

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.ui.graphics.Color
import app.theme.getShapes
import app.session.PreferencesStore
import app.ui.screens.ScreenContent
import app.ui2.ComposeHostView
import com.talvitor.work.data.remote.dto.team.ForemanPhotoDto
import com.talvitor.work.presentation.screens.foreman.photos.ForemanPhotosViewModel

@Composable
fun ForemanPhotosScreen(navController: NavController, model: ForemanPhotosViewModel = hiltViewModel()) {
    // Each new emission from the view model's state flow recomposes this screen. The screen reads
    // the current snapshot through uiState.value.
    val uiState = model.state.collectAsState()

    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // remember creates the preferences store once, so recompositions reuse the same instance
    // instead of building a new one.
    val preferences = remember { PreferencesStore(context) }
    // The initial value comes from the stored boolean, which defaults to true when it is absent.
    // neverEqualPolicy makes every write count as a change, so even writing the same Boolean again
    // recomposes whatever reads visible.
    val visible: MutableState<Boolean> = remember {
        mutableStateOf(
            preferences.sharedPreferences().getBoolean("ai_analysis_visible", true),
            neverEqualPolicy<Boolean>()
        )
    }
    // Photos filtered first by status, then by category
    val photos = remember(uiState.value.photos, uiState.value.statusFilter, uiState.value.categoryFilter) {
        // This block reruns only when the photo list or one of the two filters changes; other
        // state changes reuse the list it already built.
        val state = model.mutableState.value
        val byStatus = when (state.statusFilter) {
            PhotoStatusFilter.ALL -> state.photos
            PhotoStatusFilter.APPROVED -> state.photos.filter { it.status == "approved" }
            PhotoStatusFilter.REJECTED -> state.photos.filter { it.status == "rejected" }
            // Both "uploaded" and "pending" count as awaiting review, so the PENDING tab merges
            // two raw statuses.
            PhotoStatusFilter.PENDING -> state.photos.filter { it.status in listOf("uploaded", "pending") }
        }
        // The category filter narrows the status result. For example, with PENDING and PROBLEM, a
        // photo with status "uploaded" and category "problem" is kept, while one with category
        // "hourly" is dropped.
        when (state.categoryFilter) {
            PhotoCategoryFilter.ALL -> byStatus
            PhotoCategoryFilter.HOURLY -> byStatus.filter { it.category == "hourly" }
            PhotoCategoryFilter.PROBLEM -> byStatus.filter { it.category == "problem" }
            PhotoCategoryFilter.QUESTION -> byStatus.filter { it.category == "question" }
        }
    }

    val message = uiState.value.message

    // The effect restarts whenever message changes, and the previous run is cancelled first.
    // LoadPhotoSuspend is built from the current state, the snackbar host and the model, and it
    // runs in the effect's coroutine scope.
    LaunchedEffect(message) {
        LoadPhotoSuspend(uiState, snackbarHostState, model)(this)
    }

    // The top bar gets the MutableState so it can write the visibility flag. The content gets the
    // already-filtered photos.
    Scaffold(
        topBar = { ScreenContent(navController, preferences, visible, model) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        PhotosScreenContent(paddingValues, uiState.value, model, photos, visible.value)
    }
}

@Composable
fun EmptyPhotosMessage(modifier: Modifier = Modifier, filter: PhotoStatusFilter) {
    // The when covers every PhotoStatusFilter case, so a new enum value will not compile until it
    // has its own label here.
    val text = when (filter) {
        PhotoStatusFilter.ALL -> "Нет фотографий"
        PhotoStatusFilter.APPROVED -> "Нет одобренных фото"
        PhotoStatusFilter.REJECTED -> "Нет отклоненных фото"
        PhotoStatusFilter.PENDING -> "Нет фото на проверке"
    }
    // The caller's modifier is extended with 16.dp padding, and the icon and text are centred in
    // the space that modifier gives.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Default.PhotoLibrary,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = text, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleMedium)
    }
}

@Composable
fun PhotoFilterTabs(
    filter: PhotoStatusFilter,
    onFilterChange: (PhotoStatusFilter) -> Unit,
    counts: Map<PhotoStatusFilter, Int>,
) {
    // Chips appear in the order ALL, APPROVED, PENDING, REJECTED, and each passes its index 0 to 3
    // to StatusCountLabel along with the shared counts. A chip shows as selected only when filter
    // equals its own value. Clicking a chip reports that value, so the caller owns the selection.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Only the ALL chip has no leading icon.
        FilterChip(
            selected = filter == PhotoStatusFilter.ALL,
            onClick = { onFilterChange(PhotoStatusFilter.ALL) },
            label = { StatusCountLabel(counts = counts, tab = 0) },
        )
        FilterChip(
            selected = filter == PhotoStatusFilter.APPROVED,
            onClick = { onFilterChange(PhotoStatusFilter.APPROVED) },
            label = { StatusCountLabel(counts = counts, tab = 1) },
            leadingIcon = AskState.approvedIcon,
        )
        FilterChip(
            selected = filter == PhotoStatusFilter.PENDING,
            onClick = { onFilterChange(PhotoStatusFilter.PENDING) },
            label = { StatusCountLabel(counts = counts, tab = 2) },
            leadingIcon = AskState.pendingIcon,
        )
        FilterChip(
            selected = filter == PhotoStatusFilter.REJECTED,
            onClick = { onFilterChange(PhotoStatusFilter.REJECTED) },
            label = { StatusCountLabel(counts = counts, tab = 3) },
            leadingIcon = AskState.rejectedIcon,
        )
    }
}

@Composable
fun PhotoActionChip(text: String, onSelect: (String) -> Unit, onClick: () -> Unit, onAction: () -> Unit, enabled: Boolean) {
    // A click on the host view reaches onAction only while enabled is true. The content receives
    // every callback, together with the enabled flag.
    ComposeHostView(
        content = { PhotoActionChipContent(enabled, text, onSelect, onAction, onClick) },
        onClick = { if (enabled) onAction() },
    )
}

@Composable
fun StatusBadge(status: String) {
    // Any status other than "approved" or "rejected" falls into the last branch, including
    // "uploaded", "pending" or an unknown string. Each background is its text colour at 15% alpha.
    val (bgColor, textColor, label) = when (status) {
        "approved" -> Triple(
            Color(getShapes().success.toULong()).copy(alpha = 0.15f),
            Color(getShapes().success.toULong()),
            "Одобрено"
        )
        "rejected" -> Triple(
            MaterialTheme.colorScheme.error.copy(alpha = 0.15f),
            MaterialTheme.colorScheme.error,
            "Отклонено"
        )
        else -> Triple(
            Color(getShapes().warning.toULong()).copy(alpha = 0.15f),
            Color(getShapes().warning.toULong()),
            "На проверке"
        )
    }

    Surface(
        shape = MaterialTheme.shapes.large,
        color = bgColor,
    ) {
        Text(
            text = label,
            color = textColor,
        )
    }
}

@Composable
fun ForemanPhotoCard(photo: ForemanPhotoDto, onClick: () -> Unit, onToggleSelect: () -> Unit, isSaving: Boolean, isSelecting: Boolean = true) {
    // AI score below 60 marks the photo as questionable
    val lowScore = photo.aiScore != null && photo.aiScore < 60

    // The same shape is used for the border and the card, so the outline follows the card's
    // corners.
    val cardShape = MaterialTheme.shapes.medium
    // The error border at 60% alpha appears only when isSelecting is true and the score is low.
    // For example, an aiScore of 59 gets the outline, while 60 or a null score gets none.
    val cardModifier = Modifier
        .fillMaxWidth()
        .then(
            if (isSelecting && lowScore) {
                Modifier.border(
                    width = 2.dp,
                    color = MaterialTheme.colorScheme.error.copy(alpha = 0.6f),
                    shape = cardShape
                )
            } else {
                Modifier
            }
        )

    Card(
        modifier = cardModifier,
        shape = cardShape,
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        // Selection, saving and click handling are all passed to the card's content unchanged.
        ForemanPhotoCardContent(photo, isSelecting, onToggleSelect, isSaving, onClick)
    }
}
