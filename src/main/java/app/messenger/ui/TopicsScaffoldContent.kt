/*
 * Lays out the topics screen body under a scaffold: a row of two filter chips on top, then either
 * a centered spinner or a lazy list whose rows come from topicItems. Loading and topic data come
 * from the shared uiState holder, and taps go out through onBack, onAction and pendingSelection,
 * so this composable keeps no state of its own.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.messenger.TopicsViewModel

@Composable
internal fun TopicsScaffoldContent(
    padding: PaddingValues,
    onBack: (TopicsViewModel) -> Unit,
    viewModel: TopicsViewModel,
    uiState: MutableState<TopicsUiState>,
    onAction: TopicsViewModel.(TopicsAction) -> Unit,
    pendingSelection: MutableState<ForumTopicDTO?>,
) {
    // Reading through the delegate subscribes this composable to the holder, so any new
    // TopicsUiState recomposes the whole body.
    val currentState by uiState

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The first chip is always drawn selected and its click does nothing.
            FilterChip(
                selected = true,
                onClick = {},
                label = { Text("Все") },
                shape = RoundedCornerShape(9.dp)
            )
            // The second chip is never drawn selected; tapping it only passes the view model to
            // onBack.
            FilterChip(
                selected = false,
                onClick = { onBack(viewModel) },
                label = { Text("⚡ Высокая активность") },
                shape = RoundedCornerShape(9.dp)
            )
        }

        when {
            // The spinner appears only while loading with no topics yet, so a refresh with topics
            // already present keeps the list on screen.
            currentState.isLoading && currentState.topics.isEmpty() -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }

            else -> {
                // The 96 dp bottom padding leaves scroll room below the last row.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 96.dp)
                ) {
                    // Receives the MutableState holder itself rather than the snapshot read above,
                    // along with onAction and pendingSelection, so row code can read the latest
                    // state and record a chosen topic.
                    topicItems(uiState, viewModel, onAction, pendingSelection)
                }
            }
        }
    }
}
