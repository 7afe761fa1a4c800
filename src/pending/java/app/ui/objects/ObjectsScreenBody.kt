/*
 * Lays out the objects screen as a column: a summary, then a tonal surface holding the search
 * field and filter chips, then a pull-to-refresh box filling the remaining space with the list.
 * The query and filter states go to SearchFieldContent, while rObj and state go to
 * ObjectsListContent. The refresh indicator follows loading, and a pull calls ObjectsRefreshAction
 * with action 0.
 */
package app.ui.objects

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel

class ObjectsScreenBody(
    private val state: State<CuratorObjectsUiState>,
    private val query: MutableState<String>,
    private val filter: MutableState<String?>,
    private val loading: State<Boolean>,
    private val vm: CuratorObjectsViewModel,
    private val rObj: ArrayList<*>
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(visible: Boolean) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The summary is given the full objects list, while the list below shows rObj.
            ObjectsSummary(state.value.objects)
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.surface,
                tonalElevation = 2.dp
            ) {
                SearchFieldContent(query, filter, state)()
            }
            // The indicator is driven only by loading, while onRefresh checks isRefreshing
            // separately before it launches.
            PullToRefreshBox(
                isRefreshing = loading.value,
                onRefresh = ObjectsRefreshAction(vm, 0),
                modifier = Modifier.fillMaxSize()
            ) {
                // this is the BoxScope of the pull-to-refresh box.
                ObjectsListContent(rObj, state, vm)(this)
            }
        }
    }
}
