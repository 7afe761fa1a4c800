/*
 * Runs a suspending save for a supplier key, then reloads on success or sets an error and stops
 * loading on failure.
 */
package app.screens2

import com.talvitor.work.presentation.screens.factory.SupplierViewModel

internal suspend fun SupplierViewModel.saveSupplier(
    key: String,
    block: suspend () -> Result<Unit>
) {
    try {
        val result = block()
        if (result.isFailure) {
            mutableState.value = mutableState.value.copy(
                loading = false,
                error = "Не удалось сохранить изменение. Проверьте подключение и повторите действие."
            )
        } else {
            reload()
        }
    } finally {
        // Runs even if block throws, so the key is cleared; a thrown exception still propagates
        // without setting the error.
        pendingKeys.remove(key)
    }
}
