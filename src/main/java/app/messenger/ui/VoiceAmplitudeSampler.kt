package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.sqrt

/**
 * Samples MediaRecorder.maxAmplitude every 100ms during recording and updates the shown
 * recording duration.
 * Converts the 0–32767 Short value to a 0–100 integer.
 */
private suspend fun CoroutineScope.sampleVoiceAmplitude(viewModel: ConversationViewModel) {
    while (isActive) {
        // Each tick waits before sampling, so the first sample comes 100 ms in.
        delay(100)
        viewModel.audioRecorder?.let { audioRecorder ->
            audioRecorder.recorder?.let { recorder ->
                try {
                    // Negative readings are clamped to 0 so sqrt never gets a negative input.
                    val amp = recorder.maxAmplitude.let { if (it < 0) 0 else it }
                    // Convert 0–32767 Short to 0–100 integer amplitude scale; sqrt compresses the range.
                    val normalized = (sqrt(amp / 32767.0) * 100).toInt().coerceIn(0, 100)
                    // For example, an amplitude of 8192 gives sqrt(0.25) × 100 = 50.
                    audioRecorder.amplitudes.add(normalized)
                } catch (e: Exception) {
                    // Ignore sampling errors during recording
                }
            }
        }
        // Re-read after sampling. With no recorder, the duration is written as 0 on every tick.
        val current = viewModel.audioRecorder
        viewModel.state.value = viewModel.state.value.copy(
            voiceRecordingDurationMs = if (current?.recorder != null)
                System.currentTimeMillis() - current.startTime else 0L
        )
    }
}
