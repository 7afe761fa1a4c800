package com.talvitor.work.presentation.components

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.AudioRecorder
import app.ui.buttons.VoiceCaptureState
import app.ui.buttons.VoiceTranscribeJob
import app.work.repository.AiRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Dictation (DI case 122): records from the microphone, and on stop sends the recording to be
 * recognised (app/ui/buttons/VoiceTranscribeJob), whose text lands in [state].
 */
@HiltViewModel
class VoiceCaptureViewModel @Inject constructor(
    val repository: AiRepository,
) : ViewModel() {
    val state = MutableStateFlow(VoiceCaptureState())

    private var recorder: AudioRecorder? = null

    /** The words the recognition is told to expect. */
    var prompt: String = ""

    fun startRecording(context: Context) {
        recorder?.cancel()
        val next = AudioRecorder(context.applicationContext)
        recorder = next
        state.value = if (next.start() != null) VoiceCaptureState(recording = true) else VoiceCaptureState(error = "Не удалось начать запись")
    }

    /** Stops the recording and sends it to be recognised; a recording too short to keep ends with nothing. */
    fun stopCapture() {
        val recorded = recorder?.stop()
        recorder = null
        if (recorded == null) {
            state.value = VoiceCaptureState()
            return
        }
        state.value = VoiceCaptureState(transcribing = true)
        viewModelScope.launch { VoiceTranscribeJob(recorded.first, this@VoiceCaptureViewModel, prompt).invoke(this) }
    }

    /** Drops a recording under way and clears the text and error. */
    fun reset() {
        recorder?.cancel()
        recorder = null
        state.value = VoiceCaptureState()
    }

    override fun onCleared() {
        recorder?.cancel()
    }
}
