/*
 * Calls vm.load once per driverId, and the effect restarts only when the id changes, not on
 * recomposition.
 */
package app.driver.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.talvitor.work.presentation.screens.logistician.LogistDriverDetailViewModel

/** Запускает загрузку деталей водителя по driverId. */
@Composable
private fun LoadDriverEffect(vm: LogistDriverDetailViewModel, driverId: String) {
    LaunchedEffect(driverId) { vm.load(driverId) }
}
