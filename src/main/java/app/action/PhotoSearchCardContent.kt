/*
 * Draws the photo search card body: the current error text from the observed UI state, then a
 * button. Its click handler is built from the keyboard controller, view model, string state and UI
 * state. As a ColumnScope extension it is called inside a caller's Column.
 */
package app.action

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens.ClickAction
import com.talvitor.work.presentation.screens.curator.ai.AiPhotoSearchViewModel

@Composable
public fun ColumnScope.PhotoSearchCardContent(
    uiState: State<AiPhotoSearchState>,
    callbacks: SoftwareKeyboardController?,
    viewModel: AiPhotoSearchViewModel,
    listState: MutableState<String>
) {
    Column(
        modifier = Modifier.padding(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A null error becomes an empty string, so this Text is always composed rather than
        // omitted.
        Text(
            text = uiState.value.error ?: "",
            color = MaterialTheme.colorScheme.onErrorContainer
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The label comes from SearchCardComposables, and the handler receives the fixed index 12.
        Button(
            onClick = ClickAction(callbacks, viewModel, listState, uiState, 12),
            content = SearchCardComposables.buttonLabel
        )
    }
}
