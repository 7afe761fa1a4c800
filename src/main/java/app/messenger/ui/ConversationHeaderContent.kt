/*
 * Draws the selected-photo panel: a header row with a count label and a cancel button, above a
 * horizontal strip of previews. The label and the strip both read selectedPhotoUris from the same
 * state, so they always show the same selection. The strip's items come from
 * ConversationContentLambda in its photo mode, and the cancel button goes back to the view model.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

/**
 * Панель выбранных фото: заголовок с кнопкой отмены и лента превью.
 */
@Composable
fun ConversationHeaderContent(
    state: androidx.compose.runtime.MutableState<ConversationUiState>,
    viewModel: ConversationViewModel
) = Column(
    modifier = Modifier.padding(vertical = 8.dp)
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only a count of exactly one gives "1 фото". Any other count, zero included, uses the
        // album form, so three photos read "Альбом · 3 фото".
        Text(
            if (state.value.selectedPhotoUris.size == 1) "1 фото"
            else "Альбом · ${state.value.selectedPhotoUris.size} фото",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium
        )
        // The weighted spacer takes up the leftover width, which pushes the button to the end of
        // the row even though the arrangement is Start.
        Spacer(Modifier.weight(1f))
        // Cancelling passes an empty list to addPhotos instead of calling a separate clear method.
        Button(
            onClick = { viewModel.addPhotos(emptyList()) },
            content = { Text("Отмена") }
        )
    }
    // The content lambda is built with (state, viewModel) in that order, which selects photo mode.
    // Swapping the arguments would select text mode and cast the LazyListScope to String.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 12.dp),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = ConversationContentLambda(state, viewModel)
    )
}
