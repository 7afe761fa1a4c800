/*
 * Fetches the full foremen list from the curator repository into the view model's history state,
 * logging the message on failure.
 */
package app.curator.ui

import android.util.Log
import com.talvitor.work.presentation.screens.curator.CuratorViewModel

suspend fun loadForemen(viewModel: CuratorViewModel) {
    viewModel.curatorRepository.getForemenFull().fold(
        onSuccess = { viewModel.history.value = it },
        onFailure = { Log.e("CuratorViewModel", "Failed to refresh foremenFull: ${it.message}") }
    )
}
