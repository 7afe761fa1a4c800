package com.talvitor.work.presentation.screens.chat

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.AudioRecorder
import app.chat.ui.ChatUiState
import app.work.repository.ChatApi2
import com.talvitor.work.data.models.ChatMessageDTO
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File

/**
 * The installer's chat with support (route `chat`): the messages, the draft text and an optional
 * photo to send with it. The screen's pieces (ChatInputLambda, InstallerChatLoadJob) write
 * [uiState] directly.
 */
class InstallerChatViewModel(val chatApi: ChatApi2, val application: Context) : ViewModel() {
    val uiState = MutableStateFlow(ChatUiState(emptyList(), "", null, false, false, false, false, true, false, 0L, null))
    var recordingJob: Job? = null
    var recorder: AudioRecorder? = null

    /** The recorder while a voice note is being recorded (RecordingDurationUpdater reads it). */
    val audioRecorder: AudioRecorder? get() = recorder

    /** Loads and sends one at a time, so a load that started before a send cannot drop the sent message. */
    private val busy = Mutex()

    init {
        loadMessages(false)
    }

    /** Reloads the chat; [silent] keeps the spinner off (refreshes while messages are listed). */
    fun loadMessages(silent: Boolean) {
        if (!silent) uiState.value = uiState.value.copy(isLoading = true)
        viewModelScope.launch { busy.withLock {
            chatApi.getMyMessages()
                .onSuccess { uiState.value = uiState.value.copy(messages = it, isLoading = false) }
                .onFailure { uiState.value = uiState.value.copy(isLoading = false, errorMessage = "Ошибка загрузки: ${it.message}") }
        } }
    }

    /** Sends the draft; a selected photo is uploaded first and goes with the text. */
    fun sendMessage() {
        val s = uiState.value
        val text = s.messageText.trim()
        if ((text.isEmpty() && s.selectedPhotoUri == null) || s.isSending) return
        uiState.value = s.copy(isSending = true)
        viewModelScope.launch {
            var photoUrl: String? = null
            val photo = s.selectedPhotoUri
            if (photo != null) {
                uiState.value = uiState.value.copy(isUploadingPhoto = true)
                val file = copyUriToTempFile(photo)
                photoUrl = file?.let { chatApi.uploadChatPhoto(it).also { _ -> it.delete() }.getOrNull() }
                uiState.value = uiState.value.copy(isUploadingPhoto = false)
                if (photoUrl == null) {
                    uiState.value = uiState.value.copy(isSending = false, errorMessage = "Ошибка загрузки фото")
                    return@launch
                }
            }
            busy.withLock { chatApi.sendMessage(text.ifEmpty { null }, photoUrl) }
                .onSuccess { sent -> uiState.value = uiState.value.copy(messages = add(uiState.value.messages, sent), messageText = "", selectedPhotoUri = null, isSending = false) }
                .onFailure { uiState.value = uiState.value.copy(isSending = false, errorMessage = "Ошибка отправки: ${it.message}") }
        }
    }

    /** Loads the page before [oldest] and puts it on top; an empty page ends the history. */
    suspend fun loadOlder(oldest: ChatMessageDTO) {
        chatApi.getMyMessages(before = oldest.id)
            .onSuccess { page -> uiState.value = uiState.value.copy(messages = page + uiState.value.messages, hasMoreMessages = page.isNotEmpty(), isLoadingOlder = false) }
            .onFailure { uiState.value = uiState.value.copy(isLoadingOlder = false, errorMessage = "Ошибка загрузки: ${it.message}") }
    }

    private fun add(messages: List<ChatMessageDTO>, sent: ChatMessageDTO) =
        if (messages.any { it.id == sent.id }) messages else messages + sent

    private fun copyUriToTempFile(uri: Uri): File? = try {
        val input = application.contentResolver.openInputStream(uri)
        input?.use { stream ->
            File.createTempFile("chat_photo_", ".jpg", application.cacheDir).also { tmp -> tmp.outputStream().use { stream.copyTo(it) } }
        }
    } catch (e: Exception) {
        null
    }

    override fun onCleared() {
        recordingJob?.cancel()
        recorder?.cancel()
    }
}
