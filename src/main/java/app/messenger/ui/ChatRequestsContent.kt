/*
 * Picks what the chat requests screen shows from one read of its UI state, and passes the view
 * model to each request row so the row can act on it. The spinner covers only a load that has
 * nothing to show yet. Once items exist, a reload keeps the list on screen.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.icons.EmptyStateIcon
import app.ui.theme.progressColor
import com.talvitor.work.presentation.screens.messenger.ChatRequestsViewModel

/**
 * Body of the chat requests screen: a spinner on first load, an empty state, or the request list.
 */
@Composable
internal fun ChatRequestsContent(
    state: State<ChatRequestsUiState>,
    viewModel: ChatRequestsViewModel,
    padding: PaddingValues
) {
    // Reading the State here subscribes this composable to its changes, and every branch below
    // sees the same snapshot.
    val uiState = state.value
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        contentAlignment = Alignment.TopStart
    ) {
        when {
            // A load with existing items falls through to the list. For example, isLoading=true
            // with three items shows the three rows, not the spinner.
            uiState.isLoading && uiState.items.isEmpty() -> CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = progressColor()
            )

            // This branch is reached only when the list is empty and no load is running.
            uiState.items.isEmpty() -> Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // contentDescription is null, so accessibility services skip this decorative icon.
                Icon(
                    imageVector = EmptyStateIcon,
                    contentDescription = null,
                    modifier = Modifier.size(38.dp),
                    tint = MaterialTheme.colorScheme.outline
                )
                // The spacers set fixed gaps of 12dp below the icon and 4dp between the title and
                // the hint.
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "Запросов нет",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.5.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The hint is centered so that wrapped lines stay aligned under the centered
                // title.
                Text(
                    text = "Здесь появятся сообщения от тех, с кем вы ещё не переписывались",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }

            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = 12.dp)
            ) {
                // No key is given, so the lazy list tracks each row by its position in the list.
                items(uiState.items) { request ->
                    ChatRequestItem(
                        item = request,
                        viewModel = viewModel
                    )
                }
            }
        }
    }
}
