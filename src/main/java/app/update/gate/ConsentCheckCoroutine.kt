/*
 * Checks which catalog items still need consent for a version request and writes the outcome into
 * the view model's state. It prefers the server's signed ids, falls back to the stored ones, and
 * shows the gate when any item is unsigned. When nothing is pending, it loads the version policy
 * instead.
 */
package app.update.gate

import app.remote.dto.VersionPolicyDto
import com.talvitor.work.presentation.screens.update_gate.UpdateGateViewModel
import kotlinx.coroutines.flow.update

internal suspend fun consentCheckCoroutine(
    viewModel: UpdateGateViewModel,
    requestVersion: String,
    currentVersion: String,
) {
    val signed = viewModel.repository.fetchSignedItemIds()
    // If the stored version no longer equals requestVersion, the whole result is discarded and
    // state is left untouched.
    if (viewModel.prefsManager.storedVersion() != requestVersion) return
    // A failed fetch falls back to the locally stored ids, and only a successful result overwrites
    // them on the next line.
    val effectiveSigned = signed.getOrNull() ?: viewModel.prefsManager.signedItemIds()
    signed.getOrNull()?.let { viewModel.prefsManager.setSignedItemIds(it) }

    val pending = NotificationsCatalog.ITEMS.filter { it.id !in effectiveSigned }
    if (pending.isNotEmpty()) {
        viewModel.state.update {
            it.copy(
                fromVersion = currentVersion,
                checking = false,
                policy = VersionPolicyDto(currentVersion, 57),
                shouldShowGate = true,
                pendingIds = pending.map { item -> item.id }.toSet(),
            )
        }
        return
    }

    // Reached only when every catalog item is signed; clearing pendingIds makes allPendingChecked
    // true unless submitting.
    viewModel.repository.fetchVersionPolicy().onSuccess { policy ->
        viewModel.state.update {
            it.copy(
                fromVersion = currentVersion,
                checking = false,
                policy = policy,
                shouldShowGate = false,
                pendingIds = emptySet(),
            )
        }
    }.onFailure { e ->
        viewModel.state.update {
            it.copy(checking = false, shouldShowGate = false, error = e.message)
        }
    }
}
