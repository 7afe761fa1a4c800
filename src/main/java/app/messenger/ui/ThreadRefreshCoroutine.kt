/*
 * Loads the page of messages older than the given one and prepends it to the conversation state.
 */
package app.messenger.ui

import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

suspend fun threadRefreshCoroutine(vm: ConversationViewModel, msg: MessengerMessageDTO) {
    vm.repository.loadMessages(
        vm.threadId,
        beforeId = msg.getId(),
        selfId = vm.userId
    ).onSuccess { (more, stillMore) ->
        vm.uiState.value = vm.uiState.value.copy(
            messages = more + vm.uiState.value.messages,
            canLoadMore = stillMore,
            loadingMore = false
        )
    }.onFailure {
        // On failure only loadingMore is reset.
        vm.uiState.value = vm.uiState.value.copy(loadingMore = false)
    }
}
