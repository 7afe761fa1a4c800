/*
 * Uploads each photo in turn and sends it as its own message in the view model's thread. The
 * caption and effect fields go only on the first photo. Sent messages are appended to the state,
 * and failures are counted. When the loop ends, the sending and uploading flags are cleared and a
 * summary is set or removed.
 */
package app.messenger.ui

import android.content.Context
import android.net.Uri
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

suspend fun SendPhotosAction(
    uris: List<Uri>,
    viewModel: ConversationViewModel,
    context: Context,
    caption: String,
    effectId: String?,
    effectPayloads: List<Uri>?,
    lastEffectId: String?,
) {
    // Upload and send failures share this counter, so three photos with one failed upload and one
    // failed send report "2 из 3".
    var failed = 0
    var lastError: String? = null
    uris.forEachIndexed { index, uri ->
        val upload = viewModel.uploadPhoto(context, uri)
        val photo = upload.getOrNull()
        // A failed upload skips the send for that photo, and only the newest error message is
        // kept.
        if (photo == null) {
            failed++
            lastError = upload.exceptionOrNull()?.message
            return@forEachIndexed
        }
        viewModel.repository.sendMessage(
            threadId = viewModel.threadId,
            body = if (index == 0) caption.takeIf { it.isNotEmpty() } else null,
            effectBody = if (index == 0) effectId else null,
            mediaKind = "photo",
            mediaUrl = if (index == 0) lastEffectId else null,
            mediaPayloads = if (index == 0) effectPayloads else null,
            uploadedPhoto = photo,
            peerId = viewModel.peerId,
        )
            .onSuccess { message ->
                with(viewModel.state.value) {
                    // Matching by id keeps a message that is already in the list from being added
                    // a second time.
                    if (messages.none { it.id == message.id }) {
                        viewModel.state.value = copy(messages = messages + message)
                    }
                }
            }
            .onFailure {
                // Группа может быть частично отправлена — посчитаем какие фото не ушли.
                failed++
                lastError = it.message
            }
    }
    with(viewModel.state.value) {
        viewModel.state.value = copy(
            isSending = false,
            isUploading = false,
            infoMessage = if (failed > 0) {
                // Without an error message the suffix is empty; otherwise it is wrapped in
                // parentheses.
                val reason = lastError?.let { " ($it)" }.orEmpty()
                "Не отправлено фото: $failed из ${uris.size}$reason"
            } else {
                null
            },
        )
    }
}
