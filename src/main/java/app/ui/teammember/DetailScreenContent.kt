/*
 * Picks one of four bar layouts by index and passes the click handler and state through to the
 * chosen content composable.
 */
package app.ui.teammember

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailScreenContent(
    index: Int,
    onClick: () -> Unit,
    state: State<*>
) {
    // Index 0 and every index from 3 up both give a top app bar, but they use different title and
    // icon composables. Indexes 1 and 2 differ only by the 1.dp shadow.
    when (index) {
        0 -> TopAppBar(
            title = { TopBarTitle(state) },
            navigationIcon = { TopBarNavigationIcon(onClick) }
        )
        1 -> Surface(
            color = MaterialTheme.colorScheme.surface,
            content = { SurfaceBarContent(onClick, state) }
        )
        2 -> Surface(
            color = MaterialTheme.colorScheme.surface,
            shadowElevation = 1.dp,
            content = { ElevatedSurfaceBarContent(onClick, state) }
        )
        else -> TopAppBar(
            title = { DetailTopBarTitle(state) },
            navigationIcon = { DetailTopBarNavigationIcon(onClick) }
        )
    }
}
