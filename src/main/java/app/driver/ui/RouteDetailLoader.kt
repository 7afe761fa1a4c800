/*
 * Launches a RouteLoadTask in the view model's scope, so load returns at once and the work ends
 * when the view model is cleared.
 */
package app.driver.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.logistician.LogistRouteDetailViewModel
import kotlinx.coroutines.launch

internal class RouteDetailLoader(
    private val model: LogistRouteDetailViewModel,
    private val routeId: String,
) {
    fun load() {
        model.viewModelScope.launch { RouteLoadTask(model, routeId).run() }
    }
}
