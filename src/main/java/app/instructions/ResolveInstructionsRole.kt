/*
 * Refreshes the current user through ValidateForeman, maps the user's role to a SimpleItem event
 * and emits it on mutableEvents. A null user or an unlisted role falls back to SimpleItem.Default.
 */
package app.instructions

import com.talvitor.work.data.models.UserRole
import com.talvitor.work.presentation.screens.instructions.InstructionsViewModel

internal suspend fun InstructionsViewModel.ResolveInstructionsRole() {
    // The refresh finishes before getCurrentUser runs, so the role is read after it.
    ValidateForeman.refresh()
    val user = ValidateForeman.getCurrentUser()
    val event: SimpleItem =
        when (user?.role) {
            // An installer without an assigned foreman gets a separate destination.
            UserRole.INSTALLER -> if (user?.foremanId == null) SimpleItem.NoForeman else SimpleItem.Default
            UserRole.FOREMAN -> SimpleItem.Foreman
            UserRole.CURATOR -> SimpleItem.Curator
            UserRole.ADMIN -> SimpleItem.Admin
            else -> SimpleItem.Default
        }
    mutableEvents.emit(event)
}
