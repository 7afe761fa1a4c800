package app.messenger.ui

import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.data.models.ThreadDTO

/** The group form's name as the settings handlers call it (groupName). */
fun CreateGroupUiState.copy(groupName: String): CreateGroupUiState = copy(name = groupName)

/** The group form keeps no encryption choice: groups are created as the server makes them. */
fun CreateGroupUiState.copy(encryptionEnabled: Boolean): CreateGroupUiState = this

/** Contacts taken from the user's threads: everyone in them, once each. */
fun GroupInfoUiState.copy(contacts: List<ThreadDTO>): GroupInfoUiState =
    copy(contacts = contacts.flatMap { it.participants }.distinctBy { it.userId }
        .map { ContactDTO(id = it.userId, fullName = it.fullName, role = it.userRole ?: "") })

/** The loaded group with the editing flag as the loader names it (editing). */
fun GroupInfoUiState.copy(thread: ThreadDTO?, editing: Boolean, error: String?): GroupInfoUiState =
    copy(thread = thread, isEditing = editing, error = error)

/** The thread info load as UpdateGroupNameTask starts it (run). */
suspend fun LoadThreadInfoCoroutine.run() = invoke()
