/*
 * Shows the current error message once in a snackbar and suspends until it closes; a null error
 * shows nothing.
 */
package app.installer.home

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

private class ErrorSnackbarCoroutine(
    private val errorState: State<String?>,
    private val snackbarHost: SnackbarHostState,
) {
    suspend fun run() {
        val msg = errorState.value ?: return
        snackbarHost.showSnackbar(msg)
    }
}
