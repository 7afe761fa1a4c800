/*
 * Puts the current user's id into the conversation UI state, then restores that user's saved draft
 * and per-thread draft map from shared preferences, which are kept for a single owner id at a
 * time.
 */
package app.messenger.ui

import android.content.SharedPreferences
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/** Restores the logged-in user's id and the local message draft for ConversationViewModel. */
internal class ConversationDraftRestorer(
    private val viewModel: ConversationViewModel
) {
    suspend fun restore() {
        // A missing stored id becomes an empty string, which triggers the server lookup below.
        var currentUserId: String = viewModel.tokenManager.storage.getInstance().orEmpty()
        if (currentUserId.isBlank()) {
            try {
                // A failed result and a thrown exception both leave the id blank.
                viewModel.objectSyncService.getCurrentUser().getOrNull()
                    ?.let { currentUserId = it.id }
            } catch (e: Exception) {
                // Without a user from the server the id stays blank.
            }
        }
        viewModel.mutableUiState.value =
            viewModel.mutableUiState.value.copy(currentUserId = currentUserId)

        // Drafts belong to one user: when the stored owner differs, all stored drafts are cleared.
        val prefs: SharedPreferences = viewModel.prefs
        if (currentUserId.isNotBlank() &&
            prefs.getString("draft_owner_user_id", null) != currentUserId
        ) {
            prefs.edit().clear().putString("draft_owner_user_id", currentUserId).apply()
        }
        // apply() updates the in-memory preferences at once, so after the block above this returns
        // only for a blank id; a changed owner gets past it but finds its drafts already cleared.
        if (currentUserId.isBlank() ||
            prefs.getString("draft_owner_user_id", null) != currentUserId
        ) return

        val draft = prefs.getString(viewModel.draftKey(), null)?.takeIf { it.isNotBlank() }
        // Text already in the message field is never overwritten by the stored draft.
        if (draft != null && viewModel.mutableUiState.value.messageText.isBlank()) {
            viewModel.mutableUiState.value =
                viewModel.mutableUiState.value.copy(messageText = draft)
            prefs.getString(viewModel.localDraftKey(), null)?.let { stored ->
                try {
                    viewModel.drafts.putAll(
                        viewModel.json.decodeFromString(
                            MapSerializer(String.serializer(), String.serializer()),
                            stored
                        )
                    )
                } catch (e: Exception) {
                    // A stored map that cannot be decoded is removed, so it is not parsed again on
                    // the next restore.
                    prefs.edit().remove(viewModel.localDraftKey()).apply()
                }
            }
            viewModel.persistDraftForThread(draft)
        }
    }
}
