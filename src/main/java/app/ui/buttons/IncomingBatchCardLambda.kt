/*
 * Lays out one incoming batch as three parts: a header row with icon, title and item count, then a
 * caption with the direction and optional target object, then an action button chosen by the batch
 * status. A status of in_route shows a green button wired to onLoad, delivered shows a
 * primary-coloured button wired to onReceive, and any other status shows no button. The single
 * busy flag disables whichever button is shown and is also passed to BatchActionContent. The
 * iconResId colour tints both the icon and the caption.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.inventoryIcon
import com.talvitor.work.data.models.IncomingBatchDto

@Composable
internal fun IncomingBatchCardLambda(
    direction: String,
    batch: IncomingBatchDto,
    iconResId: Color,
    busy: Boolean,
    onLoad: () -> Unit,
    onReceive: () -> Unit,
) {
    Column(Modifier.padding(10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(inventoryIcon(), null, Modifier.size(16.dp), iconResId)
            Spacer(Modifier.width(6.dp))
            Text(batch.title, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            // The weighted spacer takes all leftover width, which pushes the item count to the
            // row's right edge.
            Spacer(Modifier.weight(1f))
            Text("${batch.itemCount} шт", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        }
        // The object name is added after a middle dot only when it is non-null; for example,
        // direction "A" with name "B" gives "A · B", and a null name gives just "A".
        val objectCaption =
            batch.targetObjectName?.let { " · $it" }.orEmpty()
        // The 22dp start padding equals the 16dp icon plus the 6dp spacer, so the caption lines up
        // under the title.
        Text(
            "$direction$objectCaption", modifier = Modifier.padding(start = 22.dp, top = 2.dp), color = iconResId, fontSize = 11.sp)
        when (batch.status) {
            "in_route"  -> Button(
                onClick = onLoad,
                modifier = Modifier.fillMaxWidth().padding(top = 6.dp).height(36.dp),
                enabled = !busy,
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF10B981)),
            ) {
                // The content gets 1 here and 2 in the delivered branch, along with the same busy
                // flag.
                BatchActionContent(busy, 1)
            }
            "delivered" -> Button(
                onClick = onReceive,
                modifier = Modifier.fillMaxWidth().padding(top = 6.dp).height(36.dp),
                enabled = !busy,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
            ) {
                BatchActionContent(busy, 2)
            }
        }
    }
}
