/*
 * Fetches unassigned items into the view model's notifications state; on failure it only logs the
 * message and leaves state unchanged.
 */
package app.curator.ui

import android.util.Log
import com.talvitor.work.presentation.screens.curator.CuratorViewModel

suspend fun loadUnassigned(viewModel: CuratorViewModel) {
    viewModel.curatorRepository.getUnassigned().fold(
        onSuccess = { viewModel.notifications.value = it },
        onFailure = { Log.e("CuratorViewModel", "Failed to refresh unassigned: ${it.message}") }
    )
}
