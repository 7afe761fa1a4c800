/*
 * Turns a contact click into a no-argument function; kind 0 hands the callback the contact's id,
 * any other kind the whole contact.
 */
package app.messenger.ui

import com.talvitor.work.data.models.ContactDTO

class ContactClickAction(
    private val onClick: (Any?) -> Unit,
    private val contact: ContactDTO,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke(): Unit { when (kind) {
        0 -> onClick(contact.id)
        1 -> onClick(contact)
        2 -> onClick(contact)
        else -> onClick(contact)
    } }
}
