package app.cabinet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import R4.ProgressStatus
import R4.appColors
import app.state.SwitcherState
import app.work.repository.CabinetNode
import com.talvitor.work.data.remote.dto.object_v3.CabinetDto
import readiness.ReadinessStatus

/** A figure over its label (the cabinet card's length and window count): [showTitledText]. */
@Composable
fun Stat(value: String, label: String) = showTitledText(value, label)

/** The switch of a cabinet row, on [state] held by the caller. */
@Composable
fun Switcher(state: SwitcherState) {
    Switch(checked = state.checked, onCheckedChange = { state.checked = it })
}

/** A work-status option of [ProgressStatusRow], drawn as [showStatusOption] draws a readiness option. */
@Composable
fun StatusOptionButton(
    buttonName: String,
    status: ProgressStatus,
    currStatus: ProgressStatus?,
    color: Color,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val selected = currStatus == status
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = if (selected) ButtonDefaults.buttonColors(containerColor = color) else ButtonDefaults.outlinedButtonColors(),
        border = if (selected) null else androidx.compose.foundation.BorderStroke(1.dp, color)
    ) {
        Text(text = buttonName, color = if (selected) Color.White else color)
    }
}

/**
 * The cabinet sheet's body ([showCabinetDialog]): number and status badge, window count and
 * length, the status comment, the two work-status options, the problem and reset buttons and,
 * when [canSetReadyStatus], the accept button.
 */
@Composable
fun CabinetDetailsContent(
    cabinet: CabinetDto,
    canSetReadyStatus: Boolean,
    status: ReadinessStatus,
    cabinetNode: CabinetNode,
    onSetStatus: (ReadinessStatus, String) -> Unit,
    onReportProblem: () -> Unit,
    resetCheckList: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Кабинет ${cabinet.cabinetNumber}", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            showCabinetInfo(status)
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround) {
            Stat(cabinet.totalLengthMm?.let { "%.2f м".format(it / 1000.0) } ?: "—", "Длина")
            Stat("${cabinetNode.windows.size}", "Окон")
        }
        val comment = cabinet.statusComment
        if (comment != null && comment.isNotBlank()) {
            Text("\u26a0 $comment", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        }
        Text(
            text = "Статус кабинета",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            showStatusOption("Начат", ReadinessStatus.IN_PROGRESS, status, appColors().inProgress, Modifier.weight(1f)) {
                onSetStatus(ReadinessStatus.IN_PROGRESS, "")
            }
            showStatusOption("Закончен", ReadinessStatus.DONE, status, appColors().success, Modifier.weight(1f)) {
                onSetStatus(ReadinessStatus.DONE, "")
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(
                onClick = onReportProblem,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                content = CabinetButtonLambda.PROBLEM_BUTTON
            )
            OutlinedButton(onClick = resetCheckList, modifier = Modifier.weight(1f), content = CabinetButtonLambda.RESET_BUTTON)
        }
        if (canSetReadyStatus) {
            Button(
                onClick = { onSetStatus(ReadinessStatus.READY, "") },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = appColors().success),
                content = CabinetButtonLambda.ACCEPT_BUTTON
            )
        }
    }
}
