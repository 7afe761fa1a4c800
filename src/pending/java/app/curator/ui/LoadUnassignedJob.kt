package app.curator.ui

import androidx.media3.common.b_2
import com.talvitor.work.presentation.screens.curator.CuratorViewModel

/**
 * A failure is only logged: notifications keep their previous value.
 */
suspend fun loadUnassigned(viewModel: CuratorViewModel) {
    viewModel.curatorRepository.getUnassigned().fold(
        onSuccess = { viewModel.notifications.value = it },
        onFailure = { b_2.y("Failed to refresh unassigned: ", it.message, "CuratorViewModel") }
    )
}
