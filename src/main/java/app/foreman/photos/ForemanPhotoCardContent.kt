package app.foreman.photos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.talvitor.work.data.remote.dto.team.ForemanPhotoDto

/** Leading icons of the status filter chips. */
object AskState {
    val approvedIcon: @Composable () -> Unit = topBarContent(3)
    val pendingIcon: @Composable () -> Unit = topBarContent(4)
    val rejectedIcon: @Composable () -> Unit = topBarContent(5)
}

/**
 * Body of a team photo card: author and status, the AI score when [showAi], the comment, and for a
 * photo awaiting review the approve ([onApprove]) and reject ([onReject]) buttons, off while [saving].
 */
@Composable
fun ColumnScope.ForemanPhotoCardContent(dto: ForemanPhotoDto, showAi: Boolean, onApprove: () -> Unit, saving: Boolean, onReject: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(dto.userName ?: "Фото", style = MaterialTheme.typography.titleSmall)
        StatusBadge(dto.status)
    }
    if (showAi && dto.aiScore != null) {
        ForemanPhotoScoreContent(if (dto.aiScore < 60) MaterialTheme.colorScheme.error else Color.Unspecified, dto)()
    }
    dto.comment?.let { Text(it, Modifier.padding(horizontal = 12.dp), style = MaterialTheme.typography.bodyMedium) }
    if (dto.status == "uploaded" || dto.status == "pending") {
        Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick = onReject, enabled = !saving, modifier = Modifier.weight(1f), content = buttonContent(0))
            Button(onClick = onApprove, enabled = !saving, modifier = Modifier.weight(1f)) { Text("Одобрить") }
        }
    }
}

/** Text of an action chip; grey when not [enabled]. */
@Composable
fun PhotoActionChipContent(enabled: Boolean, text: String, onSelect: (String) -> Unit, onAction: () -> Unit, onClick: () -> Unit) {
    Text(
        text,
        Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        color = if (enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelLarge,
    )
}

/** The reject dialog: the reason card, read-only while the rejection is sent. */
@Composable
fun RejectPhotoDialog(reason: String, onReasonChange: (String) -> Unit, onSave: () -> Unit, onCancel: () -> Unit, readOnly: Boolean) {
    Dialog(onDismissRequest = onCancel) {
        Card { RejectReasonCard(readOnly, reason, onReasonChange, onCancel, onSave) }
    }
}
