package app.foreman.ui

import com.talvitor.work.presentation.screens.foreman.ForemanViewModel

/**
 * Suspends while the refresh loop runs, which never finishes on its own.
 */
suspend fun ObserveRefreshEffect(lifecycleOwner: androidx.lifecycle.y_2, viewModel: ForemanViewModel) {
    androidx.lifecycle.g0_2.m(lifecycleOwner) {
        // ru: Запускаем цикл периодического обновления, привязанный к жизненному циклу.
        // en: Runs the periodic refresh loop bound to the lifecycle.
        PeriodicRefreshLoop(viewModel)
    }
}
