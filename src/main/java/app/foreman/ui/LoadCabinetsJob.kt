/*
 * Refreshes the foreman's filter state from the invite repository: marks loading and clears the
 * old error, awaits loadInvites, then stores either the list or an error message, clearing
 * isLoading in both cases.
 */
package app.foreman.ui

import app.work.repository.InviteRepository2
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel

/**
 * Loads the invites into the ForemanViewModel state: turns loading on,
 * then stores the list or the error message.
 */
suspend fun loadCabinets(viewModel: ForemanViewModel) {
    // Each update copies the holder's current value, so only the named fields change.
    val state = viewModel.filterState
    // Items keep their old value until a successful load replaces them.
    state.value = state.value.copy(isLoading = true, errorMessage = null)
    (viewModel.inviteRepository as InviteRepository2).loadInvites()
        .onSuccess { invites ->
            state.value = state.value.copy(items = invites, isLoading = false)
        }
        .onFailure { e ->
            state.value = state.value.copy(
                isLoading = false,
                errorMessage = e.message ?: "Не удалось загрузить инвайты"
            )
        }
}
