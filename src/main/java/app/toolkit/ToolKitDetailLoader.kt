package app.toolkit

import com.talvitor.work.presentation.screens.toolkits.ToolKitDetailViewModel
import kotlinx.coroutines.flow.update

/** Включает загрузку и выполняет запрос по тулкиту: при успехе вызывает [onComplete], при ошибке сохраняет её текст. */
class ToolKitDetailLoader(
    private val viewModel: ToolKitDetailViewModel,
    private val onComplete: () -> Unit
) {
    /**
     * Loading is set before the request so the screen shows progress while it runs. On success it
     * stays true here; only the failure branch clears it.
     */
    suspend fun load() {
        viewModel.mutableState.update { it.copy(loading = true) }
        viewModel.repository.processToolKit(viewModel.kitId)
            .onSuccess { onComplete() }
            .onFailure { error -> viewModel.mutableState.update { it.copy(loading = false, error = error.message) } }
    }
}
