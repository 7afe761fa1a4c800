/*
 * Wraps one chat request in a no-argument callback that accepts it when the kind is 0 and rejects
 * it for any other kind. It marks the request as busy first, so that only one request action runs
 * at a time.
 */
package app.messenger.ui

import androidx.lifecycle.viewModelScope
import app.work.repository.ChatRequestDto
import com.talvitor.work.presentation.screens.messenger.ChatRequestsViewModel
import kotlinx.coroutines.launch

class ChatRequestAction(
    private val actionKind: Int,
    private val viewModel: ChatRequestsViewModel,
    private val request: ChatRequestDto,
) : () -> Unit {
    override fun invoke() {
        when (actionKind) {
            0 -> with(viewModel) {
                // A pending action on any request blocks this one, so repeated taps do nothing.
                if (state.value.busyId != null) return
                state.value = state.value.copy(busyId = request.id)
                acceptRequest(viewModel, request)
            }

            else -> with(viewModel) {
                if (state.value.busyId != null) return
                state.value = state.value.copy(busyId = request.id)
                // Rejection runs as a coroutine in the view model's scope.
                viewModel.viewModelScope.launch { rejectRequestJob(viewModel, request) }
            }
        }
    }
}
