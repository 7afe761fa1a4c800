/*
 * Loads pause statistics for one installer under their own isLoadingPauseStats flag, so the stats
 * section loads apart from the main detail.
 */
package app.foreman.installerdetail

import com.talvitor.work.presentation.screens.foreman.installerdetail.InstallerDetailViewModel
import kotlinx.coroutines.flow.update

suspend fun loadStatsCoroutine(viewModel: InstallerDetailViewModel, installerId: String) {
        viewModel._state.update { it.copy(isLoadingPauseStats = true) }
        viewModel.teamRepository.fetchPauseStats(installerId, null, null)
            .onSuccess { stats ->
                viewModel._state.update { it.copy(pauseStats = stats, isLoadingPauseStats = false) }
            }
            .onFailure { e ->
                // Ошибка загрузки статистики не блокирует основной экран
                // Просто сбрасываем флаг загрузки и не показываем сообщение
                android.util.Log.e("InstallerDetailVM", "Ошибка загрузки статистики простоев", e)
                // pauseStats is left unchanged, so stats from an earlier successful load stay in
                // state.
                viewModel._state.update { it.copy(isLoadingPauseStats = false) }
            }
    }
