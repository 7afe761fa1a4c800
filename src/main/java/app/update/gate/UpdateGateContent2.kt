/*
 * Lays out the update gate screen from the view model's state and the given policy. It routes item
 * toggles, cancel and confirm back to the view model. The header, banner and buttons are fixed,
 * and the middle column scrolls.
 */
package app.update.gate

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.remote.dto.VersionPolicyDto
import com.talvitor.work.presentation.screens.update_gate.UpdateGateViewModel

/**
 * Экран обновления: заголовок с версиями, прокручиваемый список пунктов,
 * строка статуса и кнопки подтверждения.
 */
@Composable
fun UpdateGateContent(
    policy: VersionPolicyDto,
    stateFlow: State<UpdateGateState>,
    viewModel: UpdateGateViewModel,
    context: Context,
) {
    // Reading value inside the composable subscribes it to the state, so any state change
    // recomposes this screen.
    val state = stateFlow.value
    // A blank download URL marks the update as forced in the header, hides the change sections and
    // is passed on to the buttons.
    val noDownloadUrl = policy.downloadUrl.isBlank()

    Column(Modifier.fillMaxSize()) {
        VersionHeader(
            fromVersion   = state.fromVersion,
            toVersion     = policy.latestVersion,
            isForced      = noDownloadUrl,
            pendingCount  = state.pendingIds.size,
        )
        // weight(1f) gives the scroll area only the space left after the header, banner and
        // buttons, so those stay visible while the list scrolls.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            if (!noDownloadUrl) {
                ChangeSections()
            }
            UpdateGateDivider()
            Spacer(Modifier.height(8.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            // Checkmarks come only from state.checks, so a toggle shows once viewModel.toggleItem
            // changes state.
            SelectableItemsList(
                pendingIds  = state.pendingIds,
                checks      = state.checks,
                onToggle    = viewModel::toggleItem,
            )
        }
        StatusBanner(
            pendingCount      = state.pendingIds.size,
            allPendingChecked = state.allPendingChecked,
            error             = state.error,
        )
        // Confirm depends on allPendingChecked, which is false while submitting; the composable's
        // context is passed to sign.
        ConfirmButtons(
            allChecked  = state.allPendingChecked,
            submitting  = state.submitting,
            noDownloadUrl = noDownloadUrl,
            onCancel    = viewModel::dismiss,
            onConfirm   = { viewModel.sign(context) },
        )
    }
}
