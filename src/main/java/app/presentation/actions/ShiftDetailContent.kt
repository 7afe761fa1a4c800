/*
 * Draws the shift detail screen from a ShiftState held in Compose state. It picks one view in
 * priority order: a centred spinner while loading, then a centred error text, then the shift card
 * followed by a photo section. When the state is not loading and has neither an error nor a shift,
 * nothing is drawn. Photos fill a three-column grid, and each item gets the retry callback.
 */
package app.presentation.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ShiftDetailContent(
    state: MutableState<ShiftState>,
    onRetry: (Any?) -> Unit,
    padding: PaddingValues,
) {
    val current = state.value
    // The order of the branches matters: loading takes precedence over a leftover error or shift,
    // so an error appears only once loading is false, and a shift appears only when there is no
    // error.
    when {
        current.loading -> {
            Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) { CircularProgressIndicator() }
        }
        current.error != null -> {
            Box(
                Modifier.fillMaxSize().padding(padding).padding(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    state.value.error ?: "Ошибка",
                    color = MaterialTheme.colorScheme.error,
                )
            }
        }
        current.shift != null -> {
            // The smart cast to non-null works because current is a local snapshot whose
            // properties are vals.
            val shift = current.shift
            val photos = current.photos
            Column(
                Modifier.fillMaxSize().padding(padding).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    ShiftCardContent(shift = shift)
                }
                // The count comes from the list size, so three photos show as "(3)", and an empty
                // list shows "(0)" above the placeholder text.
                Text("Фото смены (${photos.size})", fontWeight = FontWeight.Bold)
                if (photos.isEmpty()) {
                    Text(
                        "Фото не загружены",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                } else {
                    // The grid always has three equal columns, so seven photos fill two full rows
                    // and one cell of a third row.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        items(
                            photos,
                            key = { photo -> photo.hashCode() },
                        ) { photo ->
                            ShiftPhotoItem(photo, onRetry)
                        }
                    }
                }
            }
        }
    }
}
