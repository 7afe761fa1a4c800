package app.ui.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.IncomingBatchDto

/**
 * An incoming batch's card: its status badge (ready_to_ship, in_route, delivered; any other status as it
 * stands), title, count and the button of its status ([onAccept] on a batch in route, [onReject] on a
 * delivered one, as the card's layout names them onLoad and onReceive).
 */
@Composable
fun IncomingBatchCard(
    batch: IncomingBatchDto,
    isBusy: Boolean,
    onAccept: () -> Unit,
    onReject: () -> Unit,
    onClick: () -> Unit,
) {
    val (statusColor, statusLabel) = when (batch.status) {
        "ready_to_ship" -> Color(0xFF94A3B8) to "\ud83d\udce6 готова"
        "in_route" -> Color(0xFFFBBF24) to "\ud83d\ude9b в пути"
        "delivered" -> Color(0xFF10B981) to "\ud83d\udccd доставлена"
        else -> MaterialTheme.colorScheme.outline to batch.status
    }
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        color = MaterialTheme.colorScheme.surface,
    ) {
        IncomingBatchCardLambda(statusLabel, batch, statusColor, isBusy, onAccept, onReject)
    }
}
