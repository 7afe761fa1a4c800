/*
 * Logs out through authRepository, emitting an event on success or setting a Russian error message
 * on failure.
 */
package app.installer.home

import com.talvitor.work.presentation.screens.installer.InstallerHomeViewModel

internal suspend fun InstallerHomeViewModel.logout() {
    authRepository.logout()
        .onSuccess { mutableEvents.emit(Unit) }
        .onFailure { mutableError.value = "Не удалось завершить выход. Попробуйте ещё раз." }
}
