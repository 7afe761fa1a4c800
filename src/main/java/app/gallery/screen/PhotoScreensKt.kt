/*
 * Compose UI for a gallery of shift photos. It draws hour labels, photo cards, shift headers,
 * moderation status badges and AI analysis summaries. showGallery collects role, gallery state and
 * loading flows from two Hilt view models. It keeps the selected filter and whether filters are
 * shown in remembered state, and passes both into showGalleryBody with callbacks to change them.
 * buildPhotoDescription produces the text that both the photo card and its bottom sheet show.
 * matchesStatus maps raw status strings onto PhotoStatus filters, grouping "pending" and
 * "uploaded" together just as showStatus does.
 */
package app.gallery.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.gallery.viewer.FullScreenPhotoViewer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import app.theme.extendedColors
import com.talvitor.work.presentation.screens.gallery.PhotoGalleryViewModel
import com.talvitor.work.presentation.screens.installer.InstallerShellViewModel
import app.work.repository.ShiftPhotoData

@Composable
fun showHour(hour: String) {
    Text(
        text = hour,
        style = MaterialTheme.typography.labelLarge,
        fontWeight = FontWeight.SemiBold,
        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )

}


@Composable
fun showPhotoItem(photo: ShiftPhotoData) {
    // Each flag is remembered per item, so it resets when the item leaves composition. The two
    // flags are independent, so this function alone does not stop the viewer and the sheet from
    // being open at once.
    var showPhoto by remember { mutableStateOf(false) }
    var showDetails by remember { mutableStateOf(false) }

    // Tapping the card area outside the text opens the details sheet.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable { showDetails = true },
        shape = MaterialTheme.shapes.medium,
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The text has its own clickable, which takes taps on the text itself, so tapping the text
        // opens the full-screen viewer straight away instead of the sheet.
        Text(
            text = buildPhotoDescription(photo) ?: "",
            modifier = Modifier.clickable { showPhoto = true }
        )
    }

    if (showPhoto) {
        // The viewer's close callback clears the flag, which removes it from composition on the
        // next recomposition.
        FullScreenPhotoViewer(photo.photoUrl) { showPhoto = false }
    }

    if (showDetails) {
        // The sheet's button closes the sheet and opens the viewer in the same callback, so this
        // path swaps one for the other.
        showPhotoCard(
            photo = photo,
            onClick = {
                showDetails = false
                showPhoto = true
            },
            onClose = { showDetails = false }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPhotoCard(
    photo: ShiftPhotoData,
    onClick: () -> Unit,
    onClose: () -> Unit
) {
    // With skipPartiallyExpanded set to true, the sheet opens fully expanded. Dismissing it by
    // swipe or by tapping the scrim calls onClose, which the caller uses to clear its flag.
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(buildPhotoDescription(photo) ?: "")
        }

    }
}

@Suppress("FunctionName")
fun buildPhotoDescription(photo: ShiftPhotoData): String? {
    // Parts keep a fixed order: object name, cabinet, window title, stage. Blank or null fields
    // become null and listOfNotNull drops them. For example, siteObjectName "Block A",
    // cabinetNumber "12", windowTitle "  " and stage " EKRAN " give "Block A · Каб 12 · Экран".
    val parts = listOfNotNull(
        photo.siteObjectName?.takeIf { it.isNotBlank() },
        photo.cabinetNumber?.takeIf { it.isNotBlank() }?.let { "Каб $it" },
        photo.windowTitle?.takeIf { it.isNotBlank() },
        photo.stage?.trim()?.takeIf { it.isNotBlank() }?.lowercase()?.let {
            // The stage is trimmed and lowercased only for matching. An unknown value falls back
            // to photo.stage exactly as stored, untrimmed and in its original case.
            when (it) {
                "karkas" -> "Каркас"
                "podokonnik" -> "Подоконник"
                "ekran" -> "Экран"
                "general" -> "Общее фото"
                else -> photo.stage
            }
        }
    )
    // Returns null rather than an empty string when every part was dropped. The callers in this
    // file replace null with "".
    return parts.takeIf { it.isNotEmpty() }?.joinToString(" · ")
}

@Composable
@Suppress("FunctionName")
fun showGallery(
    navController: NavController,
    model: PhotoGalleryViewModel = hiltViewModel()
) {
    // installerModel is resolved through hiltViewModel in the current ViewModelStoreOwner; only
    // its role flow is used here.
    val installerModel: InstallerShellViewModel = hiltViewModel()
    val roleState by installerModel.roleState.collectAsState()
    val state by model.state.collectAsState()
    val isLoading by model.isLoading.collectAsState()
    // The filter defaults to ALL and the filters start visible. The state is hoisted here, so
    // showGalleryBody only reports changes through onFilterChange and onShowFiltersChange.
    var selectedFilter by remember { mutableStateOf(PhotoStatus.ALL) }
    var showFilters by remember { mutableStateOf(true) }

    // The Scaffold's content padding is applied on the Box, which keeps the body clear of the top
    // bar.
    Scaffold(
        topBar = {
           showGalleryTopBar(navController = navController, model = model)
        },
        content = { padding ->
           Box(modifier = Modifier.padding(padding)) {
           showGalleryBody(
                navController = navController,
                model = model,
                state = state,
                isLoading = isLoading,
                roleState = roleState,
                selectedFilter = selectedFilter,
                onFilterChange = { selectedFilter = it },
                showFilters = showFilters,
                onShowFiltersChange = { showFilters = it }
            )
           }
        }
    )
}

@Composable
fun showStatus(status: String) {
    // Matching is case-insensitive. "pending" and "uploaded" share one label, the same grouping as
    // PhotoStatus.PENDING in matchesStatus. Any other status is shown as its raw text with the
    // outline colour.
    val (text, color) = when (status.lowercase()) {
        "approved" -> "Одобрено" to extendedColors().success
        "rejected" -> "Отклонено" to MaterialTheme.colorScheme.error
        "pending", "uploaded" -> "На проверке" to extendedColors().warning
        else -> status to MaterialTheme.colorScheme.outline
    }
    Surface(shape = MaterialTheme.shapes.extraSmall, color = color) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        )
    }
}


@Composable
fun showShiftHeader(shiftWithPhotos: ShiftWithPhotos) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {
        Column {
            Text(
                text = shiftWithPhotos.shiftDate,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = shiftWithPhotos.shiftStatus,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

@Composable
fun showAnalysis(
    score: Int? = null,
    verdict: String? = null,
    commentText: String? = null,
    expanded: Boolean = false,
    modifier: Modifier = Modifier
) {
    val normalizedVerdict = verdict?.trim()?.lowercase()
    // Branch order matters. A "not_analyzed" verdict wins even when a score exists, then a null
    // score gives NONE, and the reshoot check runs before the others. Resulting ranges are 20 or
    // less RESHOOT, 21 to 49 LOW, 50 to 79 MID, and 80 or more HIGH; for example, 85 gives HIGH
    // and 20 gives RESHOOT.
    val category = when {
        normalizedVerdict == "not_analyzed" -> AnalysisState.NOT_ANALYZED
        score == null -> AnalysisState.NONE
        score <= 20 -> AnalysisState.RESHOOT
        score >= 80 -> AnalysisState.HIGH
        score >= 50 -> AnalysisState.MID
        else -> AnalysisState.LOW
    }

    val hasAnyComment = !commentText.isNullOrBlank()
    // With no score and no comment nothing is drawn. NONE with a comment still renders, titled
    // "Ожидает проверки".
    if (category == AnalysisState.NONE && !hasAnyComment) return

    val (title, color) = when (category) {
        AnalysisState.RESHOOT -> "Лучше переснять" to MaterialTheme.colorScheme.error
        AnalysisState.HIGH -> "Замечаний нет" to extendedColors().success
        AnalysisState.MID -> "Есть замечания" to extendedColors().warning
        AnalysisState.LOW -> "Требует внимания" to MaterialTheme.colorScheme.error
        AnalysisState.NONE -> "Ожидает проверки" to MaterialTheme.colorScheme.outline
        AnalysisState.NOT_ANALYZED -> "" to MaterialTheme.colorScheme.outline
    }

    // The score is only eligible for RESHOOT, LOW, MID and HIGH. RESHOOT returns early below and
    // never displays it.
    val shouldShowScore = category != AnalysisState.NONE &&
        category != AnalysisState.NOT_ANALYZED &&
        score != null

    // The reshoot card shows the title without the score; the comment
    // appears only when expanded.
    if (category == AnalysisState.RESHOOT) {
        // The reshoot card uses the error container colours. Its comment is shown only when
        // expanded and non-blank.
        Surface(
            modifier = modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            color = MaterialTheme.colorScheme.errorContainer
        ) {
            Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onErrorContainer
                )
                if (expanded && !commentText.isNullOrBlank()) {
                    Text(
                        text = commentText,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onErrorContainer
                    )
                }
            }
        }
        return
    }

    // NOT_ANALYZED draws a surfaceVariant box with empty text and returns before the expanded and
    // collapsed layouts.
    if (category == AnalysisState.NOT_ANALYZED) {
        Surface(
            modifier = modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            color = MaterialTheme.colorScheme.surfaceVariant
        ) {
            Text("")
        }
        return
    }

    // Expanded mode is a compact row: an icon tinted with the category colour, an optional "AI
    // score/100", and the title on one line, with the comment capped at two lines below. Collapsed
    // mode is a tinted card with the title, the score and the full comment.
    if (expanded) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
               Icons.Filled.Info,
                contentDescription = null,
                tint = color,
                modifier = Modifier.size(14.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
            if (shouldShowScore) {
                Text(
                    text = "AI $score/100",
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = FontWeight.Bold,
                    color = color
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
            Text(
                text = title,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1
            )
        }
        if (!commentText.isNullOrBlank()) {
            // Reuses the caller's modifier, so the comment lines up with the row above
            Text(
                text = commentText,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
                modifier = modifier.fillMaxWidth()
            )
        }
    } else {
        // The surfaceVariant colour at half alpha gives the collapsed card a lighter background
        // than the NOT_ANALYZED box.
        Surface(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
        ) {
            Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.labelSmall,
                    color = color
                )
                if (shouldShowScore) {
                    Text(
                        text = "AI $score/100",
                        style = MaterialTheme.typography.labelMedium,
                        color = color
                    )
                }
                if (!commentText.isNullOrBlank()) {
                    Text(
                        text = commentText,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    }
}

/**
 * A null status becomes an empty string, so it only matches ALL. The when is used as an expression
 * with no else, so a new PhotoStatus value needs a branch here before it will compile.
 */
fun matchesStatus(status: String?, filter: PhotoStatus): Boolean {
    val normalized = status?.lowercase().orEmpty()
    return when (filter) {
        PhotoStatus.ALL -> true
        PhotoStatus.PENDING -> normalized == "pending" || normalized == "uploaded"
        PhotoStatus.APPROVED -> normalized == "approved"
        PhotoStatus.REJECTED -> normalized == "rejected"
    }
}
