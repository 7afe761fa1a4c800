/*
 * Suspending job that sends a recorded audio file to the view model's repository for transcription
 * and publishes the outcome as a new VoiceCaptureState, whose defaults reset both progress flags.
 */
package app.ui.buttons

import com.talvitor.work.presentation.components.VoiceCaptureViewModel
import kotlinx.coroutines.CoroutineScope
import java.io.File

class VoiceTranscribeJob(
    val audioFile: File,
    val viewModel: VoiceCaptureViewModel,
    val prompt: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.transcribeVoice(
            audioFile.readBytes(),
            "voice.m4a",
            "audio/mp4",
            "ru",
            prompt,
        )
        result.onSuccess { resp ->
            viewModel.state.value = VoiceCaptureState(transcribedText = resp.text)
            // The file is deleted only after success, so it stays on disk when transcription
            // fails.
            audioFile.delete()
        }.onFailure { e ->
            viewModel.state.value = VoiceCaptureState(error = "Не удалось распознать: ${e.message}")
        }
    }
}
