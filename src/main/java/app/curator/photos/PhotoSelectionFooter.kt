/*
 * Shows the header above the photo list and reads the UI state on each recomposition. In selection
 * mode the title shows how many photo ids are selected. Otherwise it shows a fixed title plus a
 * hint line with the total photo count.
 */
package app.curator.photos

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto

@Composable
fun PhotoSelectionFooter(
    photos: List<CuratorPhotoDto>,
    uiState: State<CuratorPhotosUiState>,
) {
    Column(Modifier) {
        Text(
            text = if (uiState.value.isSelectionMode) "Выбрано: ${uiState.value.selectedPhotoIds.size}" else "Фото",
            style = MaterialTheme.typography.titleMedium,
        )
        // The hint line is only shown outside selection mode
        if (!uiState.value.isSelectionMode) {
            // photos.size counts the list passed in, not the selected ids.
            Text(
                text = "${photos.size} фото \u00B7 свежие сверху \u00B7 долгий тап = выбрать",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
