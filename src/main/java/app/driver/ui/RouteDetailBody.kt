/*
 * Chooses the route detail body from a RouteUiState snapshot. It shows a centered spinner while
 * loading, otherwise a centered error message, otherwise a list of two cards for the same route.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RouteDetailBody(uiState: State<RouteUiState>, padding: PaddingValues) {
    val state = uiState.value
    // Branch order matters: loading is checked first, so during a reload any route still held in
    // state stays hidden behind the spinner. When no branch matches, nothing is drawn.
    when {
        state.loading -> Box(Modifier.fillMaxSize().padding(padding), Alignment.Center) {
            CircularProgressIndicator()
        }
        state.error != null -> Box(Modifier.fillMaxSize().padding(padding).padding(24.dp), Alignment.Center) {
            Text(state.error ?: "Ошибка", color = MaterialTheme.colorScheme.error)
        }
        state.route != null -> {
            val r = state.route
            LazyColumn(
                modifier = Modifier.padding(padding).fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Indexes 0 and 1 pick RouteCard and RouteCardAlt respectively in
                // RouteItemContent, so the list always has exactly two items.
                item { RouteItemContent(r, 0) }
                item { RouteItemContent(r, 1) }
            }
        }
    }
}
