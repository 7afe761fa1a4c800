/*
 * Loads a conversation in order: messages, then thread details, then read marking. Each step
 * writes into uiState through copy, so fields set earlier are kept. A failure in one step does not
 * stop the later steps.
 */
package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

suspend fun threadLoadCoroutine(model: ConversationViewModel) {
    // On failure, loading is still cleared and error takes the throwable's message, which may be
    // null.
    model.repository.loadMessages(model.threadId, selfId = model.userId)
        .onSuccess { (loadedMessages, canLoadMore) ->
            model.uiState.value = model.uiState.value.copy(
                messages = loadedMessages,
                loading = false,
                canLoadMore = canLoadMore,
                error = null
            )
        }
        .onFailure { throwable ->
            model.uiState.value = model.uiState.value.copy(loading = false, error = throwable.message)
        }
    val threadsResult = model.repository.fetchThread(model.threadId)
    threadsResult.onSuccess { th ->
        model.uiState.value = model.uiState.value.copy(thread = th)
        // Support threads also trigger loading of their support request.
        if (th.isSupport) model.loadSupportRequest()
    }
    // Fall back to the full thread list when the single thread could not be fetched
    if (threadsResult.isFailure) {
        model.repository.fetchThreads().onSuccess { threadList ->
            val found = threadList.firstOrNull { it.id == model.threadId }
            // If the thread is not in the list, the thread field stays unchanged.
            if (found != null) {
                model.uiState.value = model.uiState.value.copy(thread = found)
                if (found.isSupport) model.loadSupportRequest()
            }
        }
    }
    // This runs whatever the earlier results were.
    model.repository.markThreadRead(model.threadId)
    model.readReceipts.sendRead(model.threadId)
}
