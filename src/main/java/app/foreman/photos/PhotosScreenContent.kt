/*
 * Lays out the foreman photos screen: status tabs with per-status counts, a divider, then a
 * content area with a spinner, an empty message or the photo cards, plus a reject dialog when the
 * state asks for one. All data comes from the passed ForemanPhotosState, the photos list and the
 * selecting flag. Every user action goes to the view model through setFilter, selectPhoto,
 * togglePhoto, updateReason, savePhotos or cancelReject, so this code keeps no state of its own.
 */
package app.foreman.photos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adaptive.isTabletLayout
import com.talvitor.work.data.remote.dto.team.ForemanPhotoDto
import com.talvitor.work.presentation.screens.foreman.photos.ForemanPhotosViewModel

/**
 * Scaffold content of the foreman photos screen.
 * Renders: filter tabs, a divider, the photos list/grid and the reject dialog.
 */
@Composable
fun PhotosScreenContent(
    paddingValues: PaddingValues,
    uiState: ForemanPhotosState,
    model: ForemanPhotosViewModel,
    photos: List<ForemanPhotoDto>,
    selecting: Boolean,
) {
        Column(
            Modifier.fillMaxSize().padding(paddingValues),
        ) {
            // Status filter tabs with photo counts
            val counts = mapOf(
                PhotoStatusFilter.ALL to uiState.photos.size,
                PhotoStatusFilter.APPROVED to uiState.photos.count { it.status == "approved" },
                PhotoStatusFilter.REJECTED to uiState.photos.count { it.status == "rejected" },
                PhotoStatusFilter.PENDING to uiState.photos.count { it.status in listOf("uploaded", "pending") },
            )
            // Counts come from uiState.photos, not from the photos parameter that feeds the cards.
            // Both "uploaded" and "pending" count as PENDING, and any other status beyond the
            // checked ones counts only toward ALL: for statuses approved, uploaded, pending, draft
            // the tabs get ALL 4, APPROVED 1, PENDING 2, REJECTED 0.
            PhotoFilterTabs(
                filter = uiState.statusFilter,
                onFilterChange = { model.setFilter(it) },
                counts = counts,
            )

            // The content box below has weight 1f, so it gets only the height left after the tabs
            // and this divider.
            HorizontalDivider()

            // Content area
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
            ) {
                // Branches are checked in order. The spinner shows only while loading with no
                // photos at all, so a reload over an existing list keeps the cards on screen.
                // After that, an empty photos list, such as a filter that matches nothing, shows a
                // message for the current filter.
                when {
                    uiState.loading && uiState.photos.isEmpty() -> {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = MaterialTheme.colorScheme.primary,
                        )
                    }

                    photos.isEmpty() -> EmptyPhotosMessage(Modifier.align(Alignment.Center), uiState.statusFilter)

                    else -> {
                        // Grid on wide screens, list on phones
                        if (isTabletLayout()) {
                            // Adaptive fits as many columns of at least 300dp as the width allows:
                            // 700dp minus 32dp padding leaves 668dp, and (668 + 12) / (300 + 12)
                            // gives 2 columns.
                            LazyVerticalGrid(
                                columns = GridCells.Adaptive(300.dp),
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(16.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                            ) {
                                // Keying by photo id lets items keep their state when the list
                                // changes; Compose requires these keys to be unique within the
                                // list.
                                items(photos, key = { it.id }) { photo ->
                                    ForemanPhotoCard(
                                        photo = photo,
                                        onClick = { model.selectPhoto(photo.id) },
                                        onToggleSelect = { model.togglePhoto(photo.id) },
                                        isSaving = uiState.saving,
                                        isSelecting = selecting,
                                    )
                                }
                            }
                        } else {
                            // Uses the same card and callbacks as the grid branch, so a change to
                            // one branch has to be made in the other as well.
                            LazyColumn(
                                contentPadding = PaddingValues(16.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                                modifier = Modifier.fillMaxSize(),
                            ) {
                                items(photos, key = { it.id }) { photo ->
                                    ForemanPhotoCard(
                                        photo = photo,
                                        onClick = { model.selectPhoto(photo.id) },
                                        onToggleSelect = { model.togglePhoto(photo.id) },
                                        isSaving = uiState.saving,
                                        isSelecting = selecting,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reject dialog
        if (uiState.showRejectDialog) {
            // Drawn outside the Column, so it overlays the whole screen. While uiState.saving is
            // true it is passed as readOnly, which blocks edits during savePhotos.
            RejectPhotoDialog(
                reason = uiState.rejectReason,
                onReasonChange = { model.updateReason(it) },
                onSave = { model.savePhotos() },
                onCancel = { model.cancelReject() },
                readOnly = uiState.saving,
            )
        }

}
