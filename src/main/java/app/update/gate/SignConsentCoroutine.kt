/*
 * Submits consent for the pending catalog items. When the server allows it, the items are recorded
 * as signed and the download link goes to onComplete. A success that arrives after the stored
 * version changed is ignored; every other outcome clears submitting and then either closes the
 * gate or sets an error.
 */
package app.update.gate

import app.remote.dto.VersionPolicyDto
import app.work.repository.ConsentItem
import com.talvitor.work.presentation.screens.update_gate.UpdateGateViewModel
import kotlinx.coroutines.flow.update

internal suspend fun signConsentCoroutine(
    viewModel: UpdateGateViewModel,
    state: UpdateGateState,
    policy: VersionPolicyDto,
    comment: String,
    versionCode: Int,
    requestVersion: String,
    onComplete: (downloadUrl: String) -> Unit,
) {
    // If no catalog item is pending, the whole catalog is sent instead, so the request is not
    // empty while the catalog has items.
    val checkedItems = NotificationsCatalog.ITEMS
        .filter { it.id in state.pendingIds }
        .ifEmpty { NotificationsCatalog.ITEMS }
        .map { ConsentItem(it.id, it.text) }
    viewModel.repository.signConsent(
        state.fromVersion,
        policy.latestVersion,
        checkedItems,
        comment,
        versionCode,
    ).onSuccess { response ->
        if (viewModel.prefsManager.storedVersion() != requestVersion) return@onSuccess
        if (response.canDownload) {
            // Merges with the ids already stored rather than replacing them, so earlier signatures
            // stay recorded.
            viewModel.prefsManager.setSignedItemIds(
                viewModel.prefsManager.signedItemIds() + checkedItems.map { it.itemId }.toSet()
            )
            // Also sets a per-version boolean whose key ends with policy.latestVersion.
            viewModel.prefsManager.sharedPreferences()
                .edit()
                .putBoolean("update_consent_signed_${policy.latestVersion}", true)
                .apply()
            // With a blank URL, onComplete is skipped but the gate still closes.
            if (!policy.downloadUrl.isBlank()) onComplete(policy.downloadUrl)
            viewModel.state.update { it.copy(submitting = false, shouldShowGate = false) }
        } else {
            viewModel.state.update {
                it.copy(submitting = false,
                    error = "Сервер не разрешил скачивание")
            }
        }
    }.onFailure { e ->
        viewModel.state.update {
            it.copy(submitting = false,
                error = "Не удалось зарегистрировать согласие: ${e.message}")
        }
    }
}
