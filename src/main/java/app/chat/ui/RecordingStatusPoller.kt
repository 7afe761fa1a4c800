/*
 * Every 3 seconds while the scope is active, calls loadMessages(true), but only when
 * ErrorScreen.isRecordingEnabled() returns true.
 */
package app.chat.ui

import app.tools.ui.ErrorScreen
import com.talvitor.work.presentation.screens.chat.InstallerChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RecordingStatusPoller(private val viewModel: InstallerChatViewModel) {
    suspend fun poll(job: CoroutineScope) { while (job.isActive) { delay(3000); if (ErrorScreen.isRecordingEnabled()) { viewModel.loadMessages(true) } } }
}
