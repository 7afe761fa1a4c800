/*
 * Builds the cabinet detail bottom sheet and the small status widgets it uses. showCabinetDialog
 * opens a ModalBottomSheet holding CabinetDetailsContent. The content's problem callback sets the
 * local pasteCommentDialog flag, which shows an AlertDialog where the user types a comment.
 * Confirming that dialog sends PROBLEM and the comment to onSetStatus. showTitledText,
 * showCabinetInfo and showStatusOption keep no state of their own and draw a title/value pair, a
 * status label and a selectable status button. Their labels come from the CabinetButtonLambda and
 * CabinetNavLambda objects.
 */
package app.cabinet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import readiness.ReadinessStatus
import readiness.statusColor
import app.work.repository.CabinetNode

/**
 * canSetReadyStatus and onResetCheckList default to false and a no-op, and are passed to
 * CabinetDetailsContent unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showCabinetDialog(
    node: CabinetNode,
    onDismiss: () -> Unit,
    onSetStatus: (ReadinessStatus, String) -> Unit,
    canSetReadyStatus: Boolean = false,
    onResetCheckList: () -> Unit = {}
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val cab = node.cabinet
    // The raw cab.status is mapped to the enum on every recomposition, and this same value goes to
    // the content as the current status.
    val rStatus = ReadinessStatus.fromValue(cab.status)
    // The flag lives outside the sheet so the problem dialog can be composed next to it, and
    // remember keeps it across recompositions.
    var pasteCommentDialog by remember { mutableStateOf(false) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState
    ) {
        CabinetDetailsContent(
            cabinet = cab,
            canSetReadyStatus = canSetReadyStatus,
            status = rStatus,
            cabinetNode = node,
            onSetStatus = onSetStatus,
            onReportProblem = { pasteCommentDialog = true },
            resetCheckList = onResetCheckList
        )
    }
    // The dialog is composed after the sheet, so it appears over a sheet that stays open. The
    // comment state is remembered inside this branch, so it is dropped when the flag clears and
    // every new opening starts with empty text.
    if (pasteCommentDialog) {
        val comment = remember { mutableStateOf("") }
        // Remembered so the same lambda is reused across recompositions. Dismissing by back or an
        // outside tap only clears the flag and reports nothing.
        val onCloseDialog = remember { { pasteCommentDialog = false } }
        AlertDialog(
            onDismissRequest = onCloseDialog,
            confirmButton = {
                Button(
                    onClick = {
                        onSetStatus(ReadinessStatus.PROBLEM, comment.value)
                        pasteCommentDialog = false
                    },
                    content = CabinetButtonLambda.MARK_PROBLEM_BUTTON
                )
            },
            dismissButton = {
                TextButton(
                    onClick = { pasteCommentDialog = false },
                    content = CabinetButtonLambda.CANCEL_BUTTON
                )
            },
            title = CabinetNavLambda.PROBLEM_TEXT,
            text = {
                OutlinedTextField(
                    value = comment.value,
                    onValueChange = { comment.value = it }
                )
            }
        )
    }
}

@Composable
fun showTitledText(title: String, text: String) {
    // Stacks a bold title over smaller muted text, both centred horizontally.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
fun showCabinetInfo(
    rStatus: ReadinessStatus
) {
    // statusColor returns null for statuses that have no colour. Those statuses show their label
    // as plain muted text, and the rest go in the coloured box below.
    val color = statusColor(rStatus)
    if (color == null) {
        Text(
            text = rStatus.label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
    } else {
        // A coloured status shows its label in bold white text on a box filled with that colour.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(999.dp))
                .background(color)
                .padding(horizontal = 10.dp, vertical = 4.dp)
        ) {
            Text(
                text = rStatus.label,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

@Composable
fun showStatusOption(
    buttonName: String,
    status: ReadinessStatus,
    currStatus: ReadinessStatus?,
    color: Color,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // currStatus may be null, and then no option counts as selected. For example, currStatus
    // PROBLEM with status PROBLEM draws a filled button in color with white text. Any other
    // pairing draws outlined colours with a 1.dp border and text in color.
    val selected = currStatus == status
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = when (selected) {
            true -> ButtonDefaults.buttonColors(containerColor = color)
            false -> ButtonDefaults.outlinedButtonColors()
        },
        // Unselected options are outlined in the status color
        border = if (selected) null else BorderStroke(1.dp, color)
    ) {
        // The text colour follows the selection so it stays readable on the filled background.
        Text(text = buttonName, color = if (selected) Color.White else color)
    }
}
