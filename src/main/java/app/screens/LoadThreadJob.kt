/*
 * Sends a direct message whose only participant id is the query string, then publishes the
 * returned thread id on success.
 */
package app.screens

import com.talvitor.work.presentation.screens.curator.search.CuratorSearchViewModel

internal suspend fun CuratorSearchViewModel.loadThread(query: String) {
        messengerRepository
            .sendMessage(
                kind = "direct",
                participantIds = listOf(query),
            ).onSuccess { thread -> mutableMessage.value = thread.id }
    }
