package app.messenger.ui

import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto

/**
 * selectedIds is a set, so a contact is selected at most once.
 */
data class CreateGroupUiState(
    val contacts: List<ContactDTO>,
    val objects: List<SiteObjectDto>,
    val selectedIds: Set<String>,
    val name: String,
    val isForum: Boolean,
    val selectedObjectId: String?,
    val isCreating: Boolean,
    val createdThreadId: String?,
    val error: String?
)
