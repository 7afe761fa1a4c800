/*
 * Every 100 ms while the given scope is active, writes the recorder's elapsed time into the chat
 * UI state.
 */
package app.chat.ui

import com.talvitor.work.presentation.screens.chat.InstallerChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RecordingDurationUpdater(private val viewModel: InstallerChatViewModel) {
    /**
     * Elapsed time is now minus startTime, so a start at 1000 read at 3500 gives 2500 ms; with no
     * recorder or no mediaRecorder it falls back to 0.
     */
    suspend fun update(job: CoroutineScope) { while (job.isActive) { delay(100); val recorder = viewModel.audioRecorder; val duration = if (recorder != null && recorder.mediaRecorder != null) { System.currentTimeMillis() - recorder.startTime } else { 0L }; viewModel.uiState.value = viewModel.uiState.value.copy(voiceRecordingDurationMs = duration) } }
}
