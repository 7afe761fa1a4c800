package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.factory.BatchListViewModel

/** The rows of a batch's item list: one card an item (orderCardContent), in list order. */
class BatchListItems(
    private val batches: List<BatchItem>,
    private val uiState: MutableState<BatchListUiState>,
    private val selectedTab: MutableState<Int>,
    private val viewModel: BatchListViewModel,
    private val navigator: Any,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(batches.size) { index ->
            Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                orderCardContent(batches[index]).invoke(this)
            }
        }
    }
}
