/*
 * Maps an integer action code to one chat command on the shared view model. Code 0 loads older
 * messages, 1 clears the chosen photo, 2 starts voice recording, 3 stops the recording and sends
 * it, and any other code throws the recording away. Every branch writes a modified copy of
 * uiState.value. The recording branches share the view model's recorder and recordingJob fields,
 * so code 2 must run before 3 or the cancel branch has anything to act on.
 */
package app.chat.ui

import androidx.lifecycle.viewModelScope
import app.audio.AudioRecorder
import com.talvitor.work.presentation.screens.chat.InstallerChatViewModel
import kotlinx.coroutines.launch

/**
 * action is fixed when the object is built, so each instance acts as the handler for one control.
 */
internal class ChatActionLambda(private val viewModel: InstallerChatViewModel, private val action: Int) : () -> Unit {

    override fun invoke() {
        when (action) {

            0 -> {
                val s = this.viewModel.uiState.value
                // A tap is ignored while an older page is loading or once hasMoreMessages is
                // false, which prevents overlapping page requests.
                if (!s.isLoadingOlder && s.hasMoreMessages) {
                    val oldest = s.messages.firstOrNull()
                    if (oldest != null) {
                        // The flag is set synchronously before launching, so a repeated invoke in
                        // the same frame already sees it as true.
                        this.viewModel.uiState.value = this.viewModel.uiState.value.copy(isLoadingOlder = true)
                        this.viewModel.viewModelScope.launch {
                            viewModel.loadOlder(oldest = oldest)
                        }
                    }
                }
            }

            1 -> {
                this.viewModel.uiState.value =
                    this.viewModel.uiState.value.copy(selectedPhotoUri = null)
            }

            2 -> {
                val r = AudioRecorder(this.viewModel.application)
                // Recording only begins when start returns non-null. Otherwise the new recorder is
                // dropped and the UI state is left unchanged.
                if (r.start() != null) {
                    this.viewModel.recorder = r
                    this.viewModel.uiState.value = this.viewModel.uiState.value
                        .copy(isRecordingVoice = true, voiceRecordingDurationMs = 0L)
                    // Any earlier ticker is cancelled first, so only one duration updater runs.
                    // The updater lives inside recordingJob, so cancelling that job in code 3 or
                    // the catch-all branch also ends it.
                    this.viewModel.recordingJob?.cancel()
                    this.viewModel.recordingJob = this.viewModel.viewModelScope.launch {
                        RecordingDurationUpdater(viewModel = viewModel).update(this)
                    }
                }
            }

            3 -> {
                this.viewModel.recordingJob?.cancel()
                // The recorder field is cleared even when stop returns null, so a second stop
                // finds no recorder and sends nothing.
                val res = this.viewModel.recorder?.stop()
                this.viewModel.recorder = null
                this.viewModel.uiState.value = this.viewModel.uiState.value
                    .copy(isRecordingVoice = false, voiceRecordingDurationMs = 0L)
                // stop yields the audio file and its length in seconds. Only then is isSending
                // raised and the upload launched.
                if (res != null) {
                    val (file, sec) = res
                    this.viewModel.uiState.value = this.viewModel.uiState.value.copy(isSending = true)
                    this.viewModel.viewModelScope.launch {
                        VoiceMessageSender2(
                            viewModel = viewModel,
                            audioFile = file,
                            durationSeconds = sec
                        ).send()
                    }
                }
            }

            else -> {
                // This is the same teardown as code 3, but cancel discards the audio instead of
                // returning it. Code 4 and any unknown code land here.
                this.viewModel.recordingJob?.cancel()
                this.viewModel.recorder?.cancel()
                this.viewModel.recorder = null
                this.viewModel.uiState.value = this.viewModel.uiState.value
                    .copy(isRecordingVoice = false, voiceRecordingDurationMs = 0L)
            }
        }
    }
}
