/*
 * Draws the body of a batch list screen. The class is a composable function object that takes
 * scaffold padding, so it can be passed wherever a `(PaddingValues) -> Unit` content lambda is
 * expected. The padding is applied to a full-size box, which centers a column capped at 1000dp
 * wide. That column holds one lazy list, and a BatchListItems builder fills the list from the same
 * batches, UI state, tab state, view model and navigator given to this class.
 */
package app.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.factory.BatchListViewModel

/**
 * Lambda for BatchListContent
 */
class BatchListContentLambda(
    private val batches: List<BatchItem>,
    private val uiState: MutableState<BatchListUiState>,
    private val selectedTab: MutableState<Int>,
    private val viewModel: BatchListViewModel,
    private val navigator: Any
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        // The outer box fills the screen, while the inner column below is top-centered inside it,
        // so only that column is limited on wide displays.
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopCenter,
        ) {
            Column(
                modifier = Modifier
                    .widthIn(max = 1000.dp)
                    .fillMaxWidth()
                    .fillMaxHeight(),
            ) {
                // The list's item content comes from a BatchListItems object rather than an inline
                // block; all row content and interaction are decided there.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    content = BatchListItems(
                        batches = batches,
                        uiState = uiState,
                        selectedTab = selectedTab,
                        viewModel = viewModel,
                        navigator = navigator,
                    ),
                )
            }
        }
    }
}
