/*
 * Every 5000 ms, while the passed scope stays active, calls viewModel.refresh(true) when
 * ErrorScreen.shouldRefresh() is true, and the first check waits a full delay.
 */
package app.chat.ui

import com.talvitor.work.presentation.screens.chat.CuratorChatViewModel
import app.tools.ui.ErrorScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CuratorChatRefreshLoop(
    private val viewModel: CuratorChatViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(5000)
            if (ErrorScreen.shouldRefresh()) viewModel.refresh(true)
        }
    }
}
