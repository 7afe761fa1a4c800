/*
 * A callable action that clears the inbox category for index 0 and refreshes the inbox for any
 * other index.
 */
package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.SupportInboxViewModel

private class SupportInboxAction(
    private val index: Int,
    private val inboxVm: SupportInboxViewModel
) :
    () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> inboxVm.setCategory(null)
            else -> inboxVm.refresh()
        }
    }
}
