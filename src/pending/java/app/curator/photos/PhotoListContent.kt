/*
 * Builds the photo screen from the UI state, stacking a filter bar, an optional error banner, and
 * then a box. The box holds the photo grid and, in selection mode, a selection bar pinned to its
 * bottom. Each callback is a ViewModelActions or ViewModelCallbacks keyed by kind number, and that
 * number picks the view model call.
 */
package app.curator.photos

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.presentation.screens.curator.photos.CuratorPhotosViewModel

@Composable
fun PhotoListContent(
    items: List<ObjectDto>,
    selectedIds: List<CuratorPhotoDto>,
    uiState: State<CuratorPhotosUiState>,
    viewModel: CuratorPhotosViewModel,
    dialogState: MutableState<DialogState?>,
    modifier: Modifier,
) {
    val selectedStatus = uiState.value.selectedStatus
    Column(modifier) {
        FilterBar(selectedStatus, ViewModelCallbacks(viewModel, 0), items, uiState.value.selectedObjectId, ViewModelCallbacks(viewModel, 1))
        // The banner appears only when there is an error and the list of shown photos, passed as
        // selectedIds, is non-empty. PhotoGrid receives errorMessage in every case.
        if (uiState.value.errorMessage != null && selectedIds.isNotEmpty()) ErrorBanner(uiState.value.errorMessage ?: "", ViewModelActions(viewModel, 0), ViewModelActions(viewModel, 1))
        Box(B.E_2.a(Modifier).fillMaxSize(), contentAlignment = Alignment.TopStart) {
            PhotoGrid(
                photos = selectedIds,
                isLoading = uiState.value.isLoading,
                errorMessage = uiState.value.errorMessage,
                onRetry = ViewModelActions(viewModel, 2),
                isSelectionMode = uiState.value.isSelectionMode,
                selectedPhotoIds = uiState.value.selectedPhotoIds,
                onPhotoClick = B.r0_2(viewModel, uiState, dialogState, 27),
                onPhotoLongClick = ViewModelCallbacks(viewModel, 2),
                modifier = Modifier.fillMaxSize(),
            )
            if (uiState.value.isSelectionMode) {
                // The bar's callbacks are kinds 3, 4 and 5. Kinds 3 and 4 launch work over the
                // selected ids, and kind 5 clears the selection.
                SelectionBar(
                    selectedCount = uiState.value.selectedPhotoIds.size,
                    isProcessing = uiState.value.isProcessing,
                    onSelectAll = ViewModelActions(viewModel, 3),
                    onClearSelection = ViewModelActions(viewModel, 4),
                    onCancel = ViewModelActions(viewModel, 5),
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }
        }
    }
}
