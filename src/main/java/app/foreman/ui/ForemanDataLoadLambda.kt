package app.foreman.ui

import android.util.Log
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Loads all foreman data in parallel, then applies the results in a fixed order.
fun foremanLoadData(viewModel: ForemanViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.isEditing.value = true
    val deferredItems = async { ForemanRefreshTask(viewModel) }
    val deferredTasks = async { ForemanSyncTask(viewModel) }
    val deferredMembers = async { ForemanReloadTask(viewModel) }
    val deferredTeam = async { LoadCrewCoroutine(viewModel) }
    val deferredInvites = async { ForemanLoadTask(viewModel) }
    val deferredHistory = async { ForemanFetchTask(viewModel) }
    val deferredFilter = async { FetchTeamCoroutine(viewModel) }

    deferredItems.await().fold(
        onSuccess = { viewModel.items.value = it },
        onFailure = { Log.e("ForemanVM", "Team error: ${it.message}") }
    )

    deferredTasks.await().fold(
        onSuccess = { viewModel.photos.value = it },
        onFailure = { Log.e("ForemanVM", "Photos error: ${it.message}") }
    )

    deferredMembers.await().fold(
        onSuccess = { viewModel.tools.value = it },
        onFailure = { Log.e("ForemanVM", "Tools error: ${it.message}") }
    )

    deferredTeam.await().fold(
        onSuccess = { viewModel.team.value = it },
        onFailure = { Log.e("ForemanVM", "Created tasks error: ${it.message}") }
    )

    deferredInvites.await().fold(
        onSuccess = { viewModel.invites.value = it },
        onFailure = { Log.e("ForemanVM", "My tasks error: ${it.message}") }
    )

    deferredHistory.await().fold(
        onSuccess = { viewModel.history.value = it },
        onFailure = { Log.e("ForemanVM", "Team tasks error: ${it.message}") }
    )

    deferredFilter.await().fold(
        onSuccess = { result ->
            viewModel.filter.value = viewModel.filter.value.copy(
                items = result, isLoading = false
            )
        },
        onFailure = { error ->
            viewModel.filter.value = viewModel.filter.value.copy(
                isLoading = false, errorMessage = error.message
            )
        }
    )

    viewModel.isEditing.value = false
}
