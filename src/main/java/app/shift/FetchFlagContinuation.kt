/*
 * Fetches through the view model's photoCallback, passing true, and returns its Result.
 */
package app.shift

import com.talvitor.work.presentation.screens.shift.ShiftViewModel

internal suspend fun ShiftViewModel.fetchFlag(): Result<*> =
    photoCallback.fetch(true)
