/*
 * Waits 30 seconds, then launches a RefreshCoroutine every 30 seconds until the calling coroutine
 * is cancelled at one of its delays.
 */
package coordinator

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Starts a reload in the view model every 30 seconds. */
internal class PeriodicRefreshCoroutine(private val model: CoordinatorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(30000L)
        do {
            // Each refresh is a child of viewModelScope rather than of the passed scope, so
            // cancelling this loop leaves a running refresh alone.
            model.viewModelScope.launch(block = RefreshCoroutine(model))
            delay(30000L)
        } while (true)
    }
}
