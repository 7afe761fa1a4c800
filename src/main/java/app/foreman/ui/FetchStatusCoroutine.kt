/*
 * Hands status fetching to the view model's invite repository and returns its Result as is.
 */
package app.foreman.ui

import com.talvitor.work.presentation.screens.foreman.ForemanViewModel

suspend fun FetchStatusCoroutine(viewModel: ForemanViewModel): Result<*> {
    return viewModel.inviteRepository.fetchStatus()
}
