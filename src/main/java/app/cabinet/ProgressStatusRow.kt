/*
 * Shows two equal-weight status buttons side by side. Each button gets its own target
 * ProgressStatus and the current status, which may be null. Its click reports a status string
 * through onActionClick.
 */
package app.cabinet

import R4.ProgressStatus
import R4.appColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Row with the "started" and "finished" status buttons.
 */
@Composable
fun ProgressStatusRow(
    status: ProgressStatus?,
    onActionClick: (String, String?) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Pairs IN_PROGRESS with the inProgress colour, and a click sends ("in_progress", null).
        // The remember call is keyed on onActionClick, so the lambda is rebuilt only when the
        // callback changes.
        StatusOptionButton(
            "Начат",
            ProgressStatus.IN_PROGRESS,
            status,
            appColors().inProgress,
            Modifier.weight(1f),
            remember(onActionClick) { startWorkAction(onActionClick) }
        )

        // Pairs DONE with the success colour, and a click sends ("done", null).
        StatusOptionButton(
            "Закончен",
            ProgressStatus.DONE,
            status,
            appColors().success,
            Modifier.weight(1f),
            remember(onActionClick) { finishWorkAction(onActionClick) }
        )
    }
}
