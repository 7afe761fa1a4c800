/*
 * Shows the transfer-creation footer from the shared CreateTransferState: how many tools are
 * selected and a send button driven by that state, whose click is passed to an ActionRunner built
 * from the view model.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.accounts.ActionRunner
import app.ui.components.actionButton
import app.ui.util.ComposeUiHelpers
import com.talvitor.work.presentation.screens.tools.ToolTransferCreateViewModel

/**
 * Нижняя панель с кнопкой "Передать на объект".
 */
@Composable
fun SelectionFooterContent(
    state: MutableState<CreateTransferState>,
    viewModel: ToolTransferCreateViewModel,
) {
    Column(
        modifier = ComposeUiHelpers.withPaddingVariant4(Modifier).padding(16.dp),
    ) {
        // Counts selectedToolIds, so zero shows before any pick.
        Text("Выбрано: ${state.value.selectedToolIds.size} позиций", style = MaterialTheme.typography.m)
        Spacer(Modifier.height(8.dp))
        // Enabled only when not sending, with at least one selected tool and a non-null
        // toSiteObjectId; while sending, the label changes too.
        actionButton(
            text = if (state.value.isSending) "Отправка…" else "Передать на объект",
            onClick = ActionRunner(viewModel, 6),
            enabled = !state.value.isSending && state.value.selectedToolIds.isNotEmpty() && state.value.toSiteObjectId != null,
        )
    }
}
