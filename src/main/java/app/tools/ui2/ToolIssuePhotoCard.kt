/*
 * Draws the photo section of the tool issue card. When uiState holds a photo URI, it shows that
 * photo in a 200dp box with a close button over it. Otherwise it shows a centred camera icon and a
 * prompt to take a photo. The close button calls viewModel.setPhotoUri(null), and the card
 * switches back to the prompt only once uiState reports the URI as null.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.talvitor.work.presentation.screens.tools.ToolIssueViewModel

@Composable
internal fun ColumnScope.ToolIssuePhotoCard(
    uiState: State<ToolIssueState>,
    viewModel: ToolIssueViewModel,
    reasonState: MutableState<String>
) {
    // The branch is chosen again on every recomposition from the current photoUri.
    if (uiState.value.photoUri != null) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(200.dp), contentAlignment = Alignment.TopStart) {
            // Coil's AsyncImage loads the URI in the background and fills the whole box. The
            // string is its accessibility description.
            AsyncImage(uiState.value.photoUri, "Фото инструмента", Modifier.fillMaxSize())
            // Box draws children in declaration order, so this button, declared after the image,
            // sits on top of it in the top-end corner.
            IconButton(
                onClick = { viewModel.setPhotoUri(null) },
                modifier = Modifier.align(Alignment.TopEnd)
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }

        }
    } else {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // A 48dp icon tinted with the theme's primary colour.
            Icon(
                imageVector = Icons.Filled.AddAPhoto,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // A fixed 16dp gap between icon and text.
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                "Нажмите, чтобы сделать фото",
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
