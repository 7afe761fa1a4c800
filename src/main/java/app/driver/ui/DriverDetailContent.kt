/*
 * Renders the driver detail screen body from a state holder: a centered spinner while loading, a
 * centered error text when an error is set, and otherwise a padded LazyColumn filled by
 * DriverDetailLazyItems. The branches are checked in that order, so loading hides an error and an
 * error hides a loaded detail. When none of them holds, nothing is drawn.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Контент загрузка / ошибка / список деталей водителя. */
@Composable
private fun DriverDetailContent(
    state: State<DriverDetailState>,
    onRouteClick: (String) -> Unit,
    padding: PaddingValues
) {
    val s = state.value
    when {
        s.loading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        s.error != null -> Box(Modifier.fillMaxSize().padding(padding).padding(24.dp), contentAlignment = Alignment.Center) {
            Text(text = state.value.error ?: "Ошибка", color = MaterialTheme.colorScheme.error)
        }
        s.detail != null -> {
            val detail = s.detail
            // The 96dp bottom content padding lets the last items scroll clear of the bottom edge,
            // while the other sides get 16dp.
            LazyColumn(
                modifier = Modifier.padding(padding).fillMaxSize(),
                contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 96.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                DriverDetailLazyItems(detail, onRouteClick)
            }
        }
    }
}
