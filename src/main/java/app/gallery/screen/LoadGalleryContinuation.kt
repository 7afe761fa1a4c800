/*
 * Refreshes the gallery by fetching shift history and photos from shiftRepository, then joining
 * the photos to shifts by shift id. The result is published through _uiState, while _isRefreshing
 * is set for the duration of the load. Shifts without photos are dropped. A failure of either call
 * clears isLoading and sets the error message, or a fixed fallback text when the message is null.
 */
package app.gallery.screen

import com.talvitor.work.presentation.screens.gallery.PhotoGalleryViewModel

/**
 * Загружает смены/фотографии и формирует сгруппированное состояние экрана.
 */
suspend fun PhotoGalleryViewModel.loadPhotos() {
    // The finally block resets this flag even when a call throws or the coroutine is cancelled.
    _isRefreshing.value = true
    try {
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)

        // Only the first 200 shifts and at most 500 photos are fetched, and anything beyond those
        // limits is not shown.
        val shiftsResult = shiftRepository.getShiftHistory(page = 1, pageSize = 200)
        val photosResult = shiftRepository.getPhotos(limit = 500)

        if (shiftsResult.isSuccess) {
            val shifts = shiftsResult.getOrThrow()
            if (photosResult.isSuccess) {
                val photos = photosResult.getOrThrow()
                // Photos whose shiftId matches no fetched shift never reach the state.
                val photosByShift = photos.groupBy { it.shiftId }
                // The sort compares the date strings as text, newest first.
                val shiftsWithPhotos = shifts.mapNotNull { shift ->
                    val shiftPhotos = photosByShift[shift.id].orEmpty()
                    if (shiftPhotos.isNotEmpty()) {
                        ShiftWithPhotos(shift.id, shift.startAt, shift.status, shiftPhotos)
                    } else null
                }.sortedByDescending { it.shiftDate }

                _uiState.value = _uiState.value.copy(shifts = shiftsWithPhotos, isLoading = false)
            }
            // This runs only after shifts loaded. A photo failure keeps the previous shifts list
            // and only sets the error.
            photosResult.exceptionOrNull()?.let { error ->
                _uiState.value =
                    _uiState.value.copy(
                        isLoading = false,
                        errorMessage = error.message ?: "Не удалось загрузить фотографии",
                    )
            }
        }
        // When shifts fail, photosResult is ignored entirely.
        shiftsResult.exceptionOrNull()?.let { error ->
            _uiState.value =
                _uiState.value.copy(
                    isLoading = false,
                    errorMessage = error.message ?: "Не удалось загрузить историю смен",
                )
        }
    } finally {
        _isRefreshing.value = false
    }
}
