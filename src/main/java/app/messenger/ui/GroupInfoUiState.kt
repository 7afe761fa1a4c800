/*
 * Holds one snapshot of the group info screen: the thread, its contacts, the current user, loading
 * and editing flags, the edited name and an optional error.
 */
package app.messenger.ui

import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.data.models.ThreadDTO

data class GroupInfoUiState(
    val thread: ThreadDTO?,
    val contacts: List<ContactDTO>,
    val currentUserId: String,
    val isLoading: Boolean,
    val isEditing: Boolean,
    val editName: String,
    @JvmField val error: String?
)
