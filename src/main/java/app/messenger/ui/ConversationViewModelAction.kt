/*
 * Runs one conversation-screen action on a ConversationViewModel, picked by caseId, each time this
 * object is invoked as a no-argument function. Most branches read viewModel.state, set a progress
 * flag, launch repository work in viewModelScope and then write the outcome back through
 * state.update, so a Result failure ends up in state.error with a fixed fallback text. In the
 * summary, support and older-page branches, that flag also blocks repeat calls until the work
 * finishes. The voice branches share viewModel.voiceRecorder and voiceJob: starting creates both,
 * while stopping or cancelling clears them, so a message appears only when a successful start
 * comes before a stop.
 */
package app.messenger.ui

import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import java.io.File
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.work.repository.AudioRecorder

/**
 * Обработчики действий для ConversationViewModel
 */

internal class ConversationViewModelAction(
    private val viewModel: ConversationViewModel,
    private val caseId: Int
) : () -> Unit {

    /**
     * The object keeps no state of its own, so each call reads the current view model state
     * afresh; any caseId outside 0 to 14, negatives included, falls through to dismiss().
     */
    override fun invoke() {
        // The let lambda gives the branches a label: return@let leaves it and so ends invoke
        // without any further change.
        caseId.let { case ->
            when (case) {
                // Cases 0 and 1 behave the same and only call retry().
                0 -> viewModel.retry()
                1 -> viewModel.retry()
                2 -> {
                    // The flag is set synchronously before launch, so a second call made before
                    // the request completes sees true and does nothing.
                    if (!viewModel.state.value.aiSummaryLoading) {
                        viewModel.state.value = viewModel.state.value.copy(aiSummaryLoading = true)
                        viewModel.viewModelScope.launch {
                            // Both result paths clear aiSummaryLoading, so the guard is released
                            // whether or not the request succeeds.
                            val res = viewModel.repository.getAiSummary(viewModel.threadId, limit = 100)
                            res.fold(
                                onSuccess = { dto ->
                                    viewModel.state.update {
                                        it.copy(
                                            aiSummaryLoading = false,
                                            aiSummaryText = dto.summary,
                                            aiSummaryCreatedAt = dto.createdAt,
                                        )
                                    }
                                },
                                onFailure = { e ->
                                    viewModel.state.update {
                                        // On failure any earlier aiSummaryText stays in place and
                                        // only error is set.
                                        it.copy(aiSummaryLoading = false, error = e.message ?: "Ошибка получения резюме")
                                    }
                                },
                            )
                        }
                    }
                }
                3 -> {
                    // The flag is read before launching, and the request asks for its negation,
                    // e.g. isMuted false sends true.
                    val muted = viewModel.state.value.isMuted
                    viewModel.viewModelScope.launch {
                        val newMuted = !muted
                        // isMuted in state changes only after the repository confirms; on failure
                        // it keeps its old value and only error is set.
                        viewModel.repository.setThreadMuted(viewModel.threadId, newMuted)
                            .onSuccess {
                                viewModel.state.update {
                                    it.copy(
                                        isMuted = newMuted,
                                        actionStatus = if (newMuted) "Уведомления отключены" else "Уведомления включены",
                                        error = null,
                                    )
                                }
                            }
                            .onFailure { error ->
                                viewModel.state.update { it.copy(error = error.message ?: "Не удалось обновить уведомления") }
                            }
                    }
                }
                4 -> {
                    // Without a supportRequest in state, or while another support action is
                    // running, the branch returns with no change.
                    val request = viewModel.state.value.supportRequest ?: return@let
                    if (viewModel.state.value.supportActionInProgress) return@let
                    // Set before launching so that a repeated call is rejected by the check above;
                    // both outcomes below reset it to false.
                    viewModel.state.value = viewModel.state.value.copy(supportActionInProgress = true)
                    viewModel.viewModelScope.launch {
                        // Refetches the request by requestId and source and, on success, replaces
                        // supportRequest with the returned object.
                        viewModel.repository.getSupportRequest(request.requestId, request.source)
                            .onSuccess { updated ->
                                viewModel.state.update {
                                    it.copy(
                                        supportActionInProgress = false,
                                        supportRequest = updated,
                                        actionStatus = "Состояние заявки обновлено",
                                    )
                                }
                            }
                            .onFailure { error ->
                                viewModel.state.update {
                                    it.copy(
                                        supportActionInProgress = false,
                                        error = error.message ?: "Не удалось обновить состояние заявки",
                                    )
                                }
                            }
                    }
                }
                5 -> {
                    // Same guard and flag handling as case 4, but the repository call closes the
                    // request instead of refetching it.
                    val request = viewModel.state.value.supportRequest ?: return@let
                    if (viewModel.state.value.supportActionInProgress) return@let
                    viewModel.state.value = viewModel.state.value.copy(supportActionInProgress = true)
                    viewModel.viewModelScope.launch {
                        viewModel.repository.closeSupportRequest(request.requestId, request.source)
                            .onSuccess { updated ->
                                viewModel.state.update {
                                    it.copy(
                                        supportActionInProgress = false,
                                        supportRequest = updated,
                                        actionStatus = "Заявка закрыта",
                                    )
                                }
                            }
                            .onFailure { error ->
                                viewModel.state.update {
                                    it.copy(
                                        supportActionInProgress = false,
                                        error = error.message ?: "Не удалось закрыть заявку",
                                    )
                                }
                            }
                    }
                }
                6 -> {
                    // A new recorder is made on each start; if start() returns null, state,
                    // voiceRecorder and voiceJob stay untouched.
                    val recorder = AudioRecorder(viewModel.context)
                    val file = recorder.start()
                    if (file != null) {
                        // Kept on the view model so that the stop and cancel branches can reach
                        // the same recorder later.
                        viewModel.voiceRecorder = recorder
                        viewModel.state.value = viewModel.state.value.copy(
                            isRecordingVoice = true,
                            voiceDurationMs = 0L,
                        )
                        // Any earlier polling job is cancelled first, so only one loop writes
                        // voiceDurationMs.
                        viewModel.voiceJob?.cancel()
                        viewModel.voiceJob = viewModel.viewModelScope.launch {
                            // Polls every 200 ms until cases 7 or 8 clear isRecordingVoice; if
                            // voiceRecorder is already null, the last known duration is kept.
                            while (viewModel.state.value.isRecordingVoice) {
                                delay(200)
                                viewModel.state.update {
                                    it.copy(
                                        voiceDurationMs = viewModel.voiceRecorder?.durationMs() ?: it.voiceDurationMs,
                                    )
                                }
                            }
                        }
                    }
                }
                7 -> {
                    viewModel.voiceJob?.cancel()
                    // A null result means nothing was recorded; the state is still reset below but
                    // no message is built.
                    val result = viewModel.voiceRecorder?.stop()
                    // Сжимаем волну до 50 точек: берём максимум в каждом интервале
                    val amplitudes = viewModel.voiceRecorder?.amplitudes?.toList()
                        ?.let { list ->
                            if (list.isEmpty()) {
                                emptyList()
                            } else if (list.size > 50) {
                                // Example: 120 samples give a step of 2.4, so bucket 0 covers
                                // indices 0 until 2, bucket 1 covers 2 until 4 (4.8 truncates to
                                // 4) and bucket 49 covers 117 until 120; 50 or fewer samples pass
                                // through unchanged.
                                val step = list.size.toFloat() / 50
                                (0 until 50).map { i ->
                                    val from = (i * step).toInt()
                                    val to = ((i + 1) * step).toInt().coerceAtMost(list.size)
                                    // coerceAtLeast(from + 1) keeps every slice non-empty, since
                                    // max() throws on an empty list; with 51 samples the step is
                                    // 1.02 and each slice holds at least one value.
                                    list.subList(from, to.coerceAtLeast(from + 1)).max()
                                }
                            } else list
                        } ?: emptyList()
                    // Dropped whether or not a result came back, so a later stop or cancel finds
                    // no recorder.
                    viewModel.voiceRecorder = null
                    viewModel.state.value = viewModel.state.value.copy(
                        isRecordingVoice = false,
                        voiceDurationMs = 0L,
                    )
                    if (result != null) {
                        val (file, duration) = result
                        // A blank currentUserId ends the action here, after the recording state
                        // has been reset, with no message added.
                        val currentUserId = viewModel.state.value.currentUserId.takeIf { it.isNotBlank() } ?: return@let
                        // localId serves as message id, clientMessageId and file name, and is what
                        // matches the upload result back to the placeholder.
                        val localId = UUID.randomUUID().toString()
                        
                        val savedFile = try {
                            // The folder name is a name-based UUID of the user id, so the same
                            // user always maps to the same folder under filesDir.
                            val chatDir = File(viewModel.context.filesDir, "messenger_voice/${UUID.nameUUIDFromBytes(currentUserId.toByteArray())}")
                            if (!chatDir.isDirectory && !chatDir.mkdirs()) {
                                throw IllegalStateException("Не удалось сохранить запись")
                            }
                            val targetFile = File(chatDir, "$localId.m4a")
                            // copyTo does not overwrite by default and throws if the target
                            // exists; the source is deleted only after the copy succeeds.
                            file.copyTo(targetFile)
                            file.delete()
                            targetFile
                        } catch (e: Exception) {
                            // Any failure while saving shows an error and ends the action without
                            // adding a message.
                            viewModel.state.value = viewModel.state.value.copy(error = "Не удалось сохранить голосовое: ${e.message}")
                            return@let
                        }

                        // The id of editingMessage, if any, becomes the reply target;
                        // editingMessage is cleared when the placeholder is added.
                        val replyId = viewModel.state.value.editingMessage?.id
                        val createdTs = OffsetDateTime.now().toString()
                        val localVoice = MessengerMessageDTO(
                            id = localId,
                            threadId = viewModel.threadId,
                            senderId = currentUserId,
                            senderName = "Вы",
                            kind = "voice",
                            fileUrl = savedFile.toURI().toString(),
                            durationSec = duration,
                            replyToMessageId = replyId,
                            createdAt = createdTs,
                            clientMessageId = localId,
                            waveformAmplitudes = amplitudes.takeIf { it.isNotEmpty() },
                            deliveryStatus = "sending",
                        )
                        // The placeholder is shown at once with deliveryStatus "sending", a URI to
                        // the saved copy and a null waveform when no amplitudes were kept.
                        viewModel.state.value = viewModel.state.value.copy(
                            messages = viewModel.state.value.messages + localVoice,
                            isSending = true,
                            editingMessage = null,
                        )
                        // UNDISPATCHED runs the body on the calling thread up to its first
                        // suspension, so the upload call begins before invoke returns.
                        viewModel.viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
                            try {
                                // getOrNull turns a failed Result into null, which the else branch
                                // below handles.
                                val uploaded = viewModel.repository
                                    .sendVoiceMessage(
                                        threadId = viewModel.threadId,
                                        file = savedFile,
                                        durationSec = duration,
                                        waveformAmplitudes = amplitudes,
                                        replyToMessageId = replyId,
                                        clientMessageId = localId,
                                    )
                                    .getOrNull()
                                // The server message replaces the placeholder whose id equals
                                // localId; if that placeholder is gone, the list is left as it is.
                                if (uploaded != null) {
                                    viewModel.state.update { state ->
                                        state.copy(
                                            isSending = false,
                                            messages = state.messages.map { msg ->
                                                if (msg.id == localId) uploaded else msg
                                            },
                                        )
                                    }
                                } else {
                                    // The placeholder stays in the list but is marked "failed",
                                    // with a fixed error text.
                                    viewModel.state.update { state ->
                                        state.copy(
                                            isSending = false,
                                            messages = state.messages.map { msg ->
                                                if (msg.id == localId) msg.copy(deliveryStatus = "failed") else msg
                                            },
                                            error = "Не удалось отправить голосовое",
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                // An exception thrown by the call gets the same handling, using
                                // its message when present.
                                viewModel.state.update { state ->
                                    state.copy(
                                        isSending = false,
                                        messages = state.messages.map { msg ->
                                            if (msg.id == localId) msg.copy(deliveryStatus = "failed") else msg
                                        },
                                        error = e.message ?: "Не удалось отправить голосовое",
                                    )
                                }
                            }
                        }
                    }
                }
                8 -> {
                    // Discards the recording: stops polling, cancels the recorder and resets the
                    // recording state without creating a message.
                    viewModel.voiceJob?.cancel()
                    viewModel.voiceRecorder?.cancel()
                    viewModel.voiceRecorder = null
                    viewModel.state.value = viewModel.state.value.copy(
                        isRecordingVoice = false,
                        voiceDurationMs = 0L,
                    )
                }
                // Cases 9 to 11 only launch existing loaders in viewModelScope; 10 and 11 do the
                // same thing.
                9 -> viewModel.viewModelScope.launch { viewModel.loadMessages(null) }
                10 -> viewModel.viewModelScope.launch { viewModel.refreshThread() }
                11 -> viewModel.viewModelScope.launch { viewModel.refreshThread() }
                12 -> {
                    val current = viewModel.state.value
                    // Skips while a page is already loading or once an empty page has been
                    // returned.
                    if (current.isLoadingOlder || !current.hasMoreMessages) return@let
                    // The last message in the list serves as the beforeMessageId cursor; an empty
                    // list does nothing and leaves isLoadingOlder false.
                    current.messages.lastOrNull()?.let { oldest ->
                        viewModel.state.value = viewModel.state.value.copy(isLoadingOlder = true)
                        viewModel.viewModelScope.launch {
                            viewModel.repository.getThreadMessages(
                                viewModel.threadId,
                                limit = 50,
                                beforeMessageId = oldest.id,
                            ).onSuccess { older ->
                                viewModel.state.update { screen ->
                                    val combined = (screen.messages + older).distinctBy { it.id }
                                    // distinctBy keeps the first copy of each id, so messages
                                    // already on screen win over duplicates from the page; an
                                    // empty page sets hasMoreMessages false, which stops further
                                    // calls.
                                    screen.copy(
                                        messages = combined,
                                        isLoadingOlder = false,
                                        hasMoreMessages = older.isNotEmpty(),
                                    )
                                }
                            }.onFailure { error ->
                                viewModel.state.update {
                                    // Failure releases the loading flag but leaves hasMoreMessages
                                    // as it was, so the load can be tried again.
                                    it.copy(
                                        isLoadingOlder = false,
                                        error = error.message ?: "Не удалось загрузить более ранние сообщения",
                                    )
                                }
                            }
                        }
                    }
                }
                // Cases 13 and 14 only clear a state field, with no repository call.
                13 -> viewModel.state.value = viewModel.state.value.copy(highlightedMessageIds = emptyList())
                14 -> viewModel.state.value = viewModel.state.value.copy(editingMessage = null)
                else -> viewModel.dismiss()
            }
        }
    }
}
