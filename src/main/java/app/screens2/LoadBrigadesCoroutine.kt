/*
 * Loads brigades into the view model's state, first setting loading and clearing any earlier error
 * so the screen never shows a stale message during the request.
 */
package app.screens2

import com.talvitor.work.presentation.screens.factory.ChiefBrigadesViewModel

suspend fun loadBrigadesCoroutine(viewModel: ChiefBrigadesViewModel) {
    viewModel.state.value = viewModel.state.value.copy(loading = true, error = null)
    // Success replaces the whole state, so the error is null again; failure copies the state,
    // which keeps the brigades already shown and stores the exception message.
    viewModel.repo.loadBrigades(null).onSuccess { value -> viewModel.state.value = ChiefBrigadesState(loading = false, brigades = value)
    }.onFailure { exception -> viewModel.state.value = viewModel.state.value.copy(loading = false, error = exception.message)
    }
}
