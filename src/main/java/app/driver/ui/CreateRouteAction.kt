/*
 * Reads the current creation result once; a success or an error shows a snackbar and then clears
 * the view model's error state, and only a success then calls onCreated.
 */
package app.driver.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.logistician.LogistCreateRouteViewModel

// Shows the outcome of route creation and clears it in the view model.
internal suspend fun CreateRouteAction(
    snackbarHost: SnackbarHostState,
    viewModel: LogistCreateRouteViewModel,
    resultFlow: State<CreateRouteResult?>,
    onCreated: () -> Unit
) {
    val result = resultFlow.value
    when (result) {
        is Success -> {

            snackbarHost.showSnackbar("✅ Маршрут создан")
            viewModel.mutableError.value = null
            onCreated()
        }
        is Error -> {

            // showSnackbar suspends until the snackbar goes away, so the error is cleared only
            // after the message has been shown.
            snackbarHost.showSnackbar(result.message)
            viewModel.mutableError.value = null
        }
        else -> {}
    }
}
