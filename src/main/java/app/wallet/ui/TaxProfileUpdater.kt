/*
 * Writes the new status into the current walletState profile, then saves it through the
 * repository. On success the profile returned by the save replaces it, and on failure refresh()
 * runs.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletViewModel

suspend fun WalletViewModel.updateTaxProfile(profileId: String) {
    val current = walletState.value.taxProfile
    // Without a loaded profile the local update is skipped, but the save still runs.
    if (current != null) {
        walletState.value = walletState.value.copy(
            taxProfile = current.copy(taxStatus = profileId)
        )
    }
    repository.saveTaxProfile(profileId, null, null, null, null)
        .onSuccess { walletState.value = walletState.value.copy(taxProfile = it) }
        .onFailure { refresh() }
}
