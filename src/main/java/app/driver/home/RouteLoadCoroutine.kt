/*
 * Calling an instance launches DriverRouteLoadCoroutine for the route id in the view model's
 * viewModelScope, so the work ends with the view model.
 */
package app.driver.home

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.driver.DriverRouteViewModel
import kotlinx.coroutines.launch

class RouteLoadCoroutine(
    private val viewModel: DriverRouteViewModel,
    private val routeId: String,
) {
    operator fun invoke() {
        viewModel.viewModelScope.launch {
            DriverRouteLoadCoroutine(viewModel, routeId)
        }
    }
}
