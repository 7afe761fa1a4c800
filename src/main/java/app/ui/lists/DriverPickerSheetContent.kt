/*
 * Draws a picker with a heading, a single-line search field and a list area. The search field
 * reads and writes the caller-owned queryState, so the caller sees every keystroke and every
 * clear. The list area reads uiState each time it recomposes and picks one of three views. A
 * spinner shows only while loading with nothing to show. A fixed message shows when there are no
 * objects. Otherwise a LazyColumn shows rows built by siteObjectPickerItems, which gets the same
 * state, the caption and onSelect.
 */
package app.ui.lists

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
private fun DriverPickerSheetContent(
    onSelect: (String) -> Unit,
    queryState: MutableState<String>,
    uiState: State<SiteObjectPickerUi>,
    heading: String,
    caption: String,
) {
    // The height is kept between 300 and 600 dp. This bound lets the weighted Box below fill the
    // space left under the heading and the search field.
    Column(
        modifier = Modifier.fillMaxWidth().heightIn(min = 300.dp, max = 600.dp),
    ) {
        Text(
            text = heading,
            modifier = Modifier.padding(16.dp),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        OutlinedTextField(
            value = queryState.value,
            onValueChange = { queryState.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            placeholder = SiteObjectPickerSlots.placeholder,
            leadingIcon = SiteObjectPickerSlots.leadingIcon,
            trailingIcon = {
                if (queryState.value.isNotEmpty()) {
                    // Clearing sets the query to empty. That also hides this button, because it
                    // only shows for a non-empty query.
                    IconButton(onClick = { queryState.value = "" }) {
                        Icon(Icons.Default.Clear, contentDescription = null)
                    }
                }
            },
            singleLine = true,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // If objects are already present during a reload, the list stays visible and no
            // spinner appears. The error field is not read here, so a failed load with no objects
            // shows the not-found message.
            if (uiState.value.loading && uiState.value.objects.isEmpty()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else if (uiState.value.objects.isEmpty()) {
                Text(
                    text = "Ничего не найдено",
                    modifier = Modifier.align(Alignment.Center),
                )
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = siteObjectPickerItems(uiState, caption, onSelect),
                )
            }
        }
    }
}
