package app.messenger.ui

/**
 * selectedIds is a set, so a contact is selected at most once.
 */
data class CreateGroupUiState(
    val contacts: List<MessengerContactDTO>,
    val objects: List<ObjectDTO>,
    val selectedIds: Set<String>,
    val name: String,
    val isForum: Boolean,
    val selectedObjectId: String?,
    val isCreating: Boolean,
    val createdThreadId: String?,
    val error: String?
)
