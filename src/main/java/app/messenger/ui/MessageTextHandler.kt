package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

// Reaction picked on a single message
fun messageReactionHandler(viewModel: ConversationViewModel, item: MessageItem): (String) -> Unit =
    { r: String ->
        val id = item.message.id
        viewModel.toggleReaction(id, r)
    }

// Reaction picked on an album goes to its last message
fun albumReactionHandler(viewModel: ConversationViewModel, item: Album): (String) -> Unit =
    { r: String ->
        val id = item.messages.last().id
        viewModel.toggleReaction(id, r)
    }
