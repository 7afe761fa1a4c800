/*
 * Suspends collecting the view model's events, passing each one to a ConversationEventCollector
 * built around that same view model.
 */
package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

suspend fun ConversationEventCollector2(viewModel: ConversationViewModel) {
    viewModel.eventSource.events.collect(ConversationEventCollector(viewModel))
}
