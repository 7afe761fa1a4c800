/*
 * Immutable gallery screen state, which loadPhotos replaces through copy.
 */
package app.gallery.screen

data class PhotoGalleryUiState(
    val shifts: List<ShiftWithPhotos>,
    val isLoading: Boolean,
    val errorMessage: String?
)
