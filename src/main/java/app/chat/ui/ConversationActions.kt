/*
 * Runs one of four conversation actions on the view model, chosen by kind: clearing the chosen
 * photo, starting a voice recording, stopping and sending it, or discarding it. The recorder is
 * kept in subscription and its progress coroutine in observeJob, so stopping or discarding must
 * follow starting.
 */
package app.chat.ui

import androidx.lifecycle.viewModelScope
import app.audio.AudioRecorder
import com.talvitor.work.presentation.screens.chat.CuratorChatConversationViewModel
import kotlinx.coroutines.launch

class ConversationActions(private val kind: Int,
    private val viewModel: CuratorChatConversationViewModel) : Function0<kotlin.Unit> {
    override fun invoke() {
        when (kind) {
            0 -> { viewModel.mutableState.value = viewModel.mutableState.value.copy(selectedPhotoUri = null)
            }
            1 -> { val recorder = AudioRecorder(viewModel.appContext)
                val filePath = recorder.start()
                // If start gives no file path, nothing in the view model changes.
                if (filePath != null) { viewModel.subscription = recorder
                    viewModel.mutableState.value = viewModel.mutableState.value.copy(isRecordingVoice = true, voiceRecordingDurationMs = 0L)
                    // Any earlier progress job is cancelled so that only one runs per recording.
                    viewModel.observeJob?.cancel()
                    viewModel.observeJob = viewModel.viewModelScope.launch { app.chat.ui.RecordingProgressJob(viewModel) }
                }
            }
            2 -> { viewModel.observeJob?.cancel()
                val recorder = viewModel.subscription
                val recorded = recorder?.stop()
                viewModel.subscription = null
                viewModel.mutableState.value = viewModel.mutableState.value.copy(isRecordingVoice = false, voiceRecordingDurationMs = 0L)
                // The recording flags are reset before this check, so a missing recorder or a null
                // stop result still ends the recording state.
                val voiceRecording = recorded ?: return
                val file = voiceRecording.first
                val duration = voiceRecording.second
                viewModel.mutableState.value = viewModel.mutableState.value.copy(isSending = true)
                viewModel.viewModelScope.launch { app.chat.ui.VoiceMessageSender(viewModel, file, duration) }
            }
            else -> { viewModel.observeJob?.cancel()
                viewModel.subscription?.cancel()
                viewModel.subscription = null
                viewModel.mutableState.value = viewModel.mutableState.value.copy(isRecordingVoice = false, voiceRecordingDurationMs = 0L)
            }
        }
    }
}
