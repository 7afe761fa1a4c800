/*
 * Suspends on the repository's meter acceptance, passing every argument through unchanged, and
 * reports the outcome once through onResult.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

internal suspend fun WalletF3ViewModel.acceptMeters(
    cabinetId: String,
    takenMeters: Double?,
    doors: List<DoorQtyItem>,
    callerNote: String,
    selfie: String,
    useDarkMode: Boolean,
    comment: String,
    onResult: (Boolean, String?) -> Unit,
) {
    val result = this.repository.acceptMeters(
        cabinetId, takenMeters, doors, callerNote, selfie, useDarkMode, comment,
    )
    if (result.isSuccess) onResult(true, null)
    // On failure the callback gets false and the exception message, which may itself be null.
    result.exceptionOrNull()?.let { onResult(false, it.message) }
}
