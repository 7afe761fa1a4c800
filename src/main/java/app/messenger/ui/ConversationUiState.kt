/*
 * Holds everything the conversation screen draws as one immutable snapshot: the thread and its
 * messages, the draft text and picked photos, progress flags for loading, sending, uploading,
 * voice recording and AI summary, the reply or edit target, support-request status, and an error
 * text. Changes are made by copying the snapshot, either with the data class copy or, from Java,
 * with the companion's mask-driven copy, which can rebuild any subset of the 24 fields in one
 * call.
 */
package app.messenger.ui

import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.SupportRequestDTO
import com.talvitor.work.data.models.ThreadDTO

/**
 * Fields are positional in the order below, and that order fixes which mask bit in the companion
 * copy maps to which field, so inserting or reordering a property shifts every later bit.
 */
data class ConversationUiState(
    val thread: ThreadDTO?,
    val messages: List<MessengerMessageDTO>,
    val messageText: String,
    val selectedPhotoUris: List<String>,
    val currentUserId: String,
    val isLoading: Boolean,
    val isSending: Boolean,
    val isUploadingPhoto: Boolean,
    val hasMoreMessages: Boolean,
    val isLoadingOlder: Boolean,
    val isRecordingVoice: Boolean,
    val voiceRecordingDurationMs: Long,
    val replyingTo: MessengerMessageDTO?,
    val editingMessage: MessengerMessageDTO?,
    val isMuted: Boolean,
    val typingUserName: String?,
    val transcribingMessageIds: Set<String>,
    val aiSummary: String?,
    val aiSummaryLoading: Boolean,
    @JvmField val infoMessage: String?,
    val mentionCandidates: List<String>,
    val supportRequest: SupportRequestDTO?,
    val supportActionInProgress: Boolean,
    val error: String?
) {
    /** The text in the message field, as the photo row's dictation step names it. */
    val inputText: String get() = messageText

    /**
     * A set bit keeps the field from state and a clear bit takes the argument, with null lists,
     * strings and sets for messages, messageText, selectedPhotoUris, currentUserId,
     * transcribingMessageIds and mentionCandidates falling back to empty; for example mask
     * 8388607, which is 2^23 - 1, sets bits 0 to 22, so only error comes from the argument and
     * everything else is kept, while bits above 8388608 are never read.
     */
    companion object {
        /** The copy the Java effects call (ConversationErrorToast): bit i of [mask] keeps field i. */
        @JvmStatic
        fun `copy$default`(state: ConversationUiState, thread: ThreadDTO?, messages: List<MessengerMessageDTO>?, messageText: String?, selectedPhotoUris: List<String>?, currentUserId: String?, isLoading: Boolean, isSending: Boolean, isUploadingPhoto: Boolean, hasMoreMessages: Boolean, isLoadingOlder: Boolean, isRecordingVoice: Boolean, voiceRecordingDurationMs: Long, replyingTo: MessengerMessageDTO?, editingMessage: MessengerMessageDTO?, isMuted: Boolean, typingUserName: String?, transcribingMessageIds: Set<String>?, aiSummary: String?, aiSummaryLoading: Boolean, infoMessage: String?, mentionCandidates: List<String>?, supportRequest: SupportRequestDTO?, supportActionInProgress: Boolean, error: String?, mask: Int): ConversationUiState =
            ConversationUiState(
                if (mask and 1 != 0) state.thread else thread,
                if (mask and 2 != 0) state.messages else messages ?: emptyList(),
                if (mask and 4 != 0) state.messageText else messageText ?: "",
                if (mask and 8 != 0) state.selectedPhotoUris else selectedPhotoUris ?: emptyList(),
                if (mask and 16 != 0) state.currentUserId else currentUserId ?: "",
                if (mask and 32 != 0) state.isLoading else isLoading,
                if (mask and 64 != 0) state.isSending else isSending,
                if (mask and 128 != 0) state.isUploadingPhoto else isUploadingPhoto,
                if (mask and 256 != 0) state.hasMoreMessages else hasMoreMessages,
                if (mask and 512 != 0) state.isLoadingOlder else isLoadingOlder,
                if (mask and 1024 != 0) state.isRecordingVoice else isRecordingVoice,
                if (mask and 2048 != 0) state.voiceRecordingDurationMs else voiceRecordingDurationMs,
                if (mask and 4096 != 0) state.replyingTo else replyingTo,
                if (mask and 8192 != 0) state.editingMessage else editingMessage,
                if (mask and 16384 != 0) state.isMuted else isMuted,
                if (mask and 32768 != 0) state.typingUserName else typingUserName,
                if (mask and 65536 != 0) state.transcribingMessageIds else transcribingMessageIds ?: emptySet(),
                if (mask and 131072 != 0) state.aiSummary else aiSummary,
                if (mask and 262144 != 0) state.aiSummaryLoading else aiSummaryLoading,
                if (mask and 524288 != 0) state.infoMessage else infoMessage,
                if (mask and 1048576 != 0) state.mentionCandidates else mentionCandidates ?: emptyList(),
                if (mask and 2097152 != 0) state.supportRequest else supportRequest,
                if (mask and 4194304 != 0) state.supportActionInProgress else supportActionInProgress,
                if (mask and 8388608 != 0) state.error else error,
            )
    }
}
