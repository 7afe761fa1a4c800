/*
 * Builds a click handler that passes the contact's id to the view model's select; both branches of
 * kind make that same call.
 */
package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel
import com.talvitor.work.data.models.ContactDTO

/** Выбор контакта */
private fun ContactSelectAction(viewModel: CreateGroupViewModel, contact: ContactDTO, kind: Int): () -> Unit {
    return {
        when (kind) {
            0 -> viewModel.select(contact.id)
            else -> viewModel.select(contact.id)
        }
    }
}
