/*
 * Shows a long snackbar for a cabinet-loading error with a retry action and, if the action is
 * tapped, asks the view model to load the cabinet again.
 */
package app.installer.home

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.installer.InstallerHomeViewModel

private class InstallerRetryCoroutine(
    private val snackbarHost: SnackbarHostState,
    private val model: InstallerHomeViewModel,
    private val errorState: State<String?>,
    private val cabinetState: State<String?>,
) {
    suspend fun run() {
        val msg = errorState.value ?: return
        val result = snackbarHost.showSnackbar(
            message = "Не удалось загрузить кабинеты: $msg",
            actionLabel = "Повторить",
            duration = SnackbarDuration.Long,
        )
        // Dismissal or timeout does nothing; the cabinet state is read only after the snackbar
        // closes, so any newer value is used.
        if (result == SnackbarResult.ActionPerformed) {
            model.requestCabinet(cabinetState.value)
        }
    }
}
