/*
 * Loads the signed-in user's brigade and then its members, writing each outcome into mutableState.
 */
package app.screens2

import app.work.repository.ProductionRepository2
import com.talvitor.work.presentation.screens.factory.SeniorWorkerIdleViewModel

internal suspend inline fun LoadBrigadeCoroutine(viewModel: SeniorWorkerIdleViewModel, refresh: Boolean) {
    // A refresh skips the loading flag, so the current list stays visible and any old error is not
    // cleared.
    if (!refresh) viewModel.mutableState.value = viewModel.mutableState.value.copy(loading = true, error = null)

    (viewModel.repo as ProductionRepository2).getMyBrigade().onSuccess { brigade ->
        if (brigade == null) {
            // No brigade resets to defaults: not loading, no members, no name, no error.
            viewModel.mutableState.value = BrigadeState()

        } else {
            (viewModel.repo as ProductionRepository2).getBrigadeMembers(brigade.id).onSuccess {
                // A fresh state here also resets loading to false and error to null.
                viewModel.mutableState.value = BrigadeState(
                    members = it,
                    brigadeName = brigade.name
                )
            }.onFailure { ex -> viewModel.mutableState.value = viewModel.mutableState.value.copy(loading = false, error = ex.message) }
        }

    }.onFailure {

        // On failure the previous members and brigade name are kept.
        viewModel.mutableState.value = viewModel.mutableState.value.copy(loading = false, error = it.message)
    }

}
