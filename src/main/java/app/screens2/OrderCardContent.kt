/*
 * Builds the body of a batch item card. The top row has the status emoji, then title and
 * destination, then quantity and note aligned to the end. A pill badge with the status label
 * follows. The status picks two colours: a light badge background and a stronger text colour,
 * taken from theme constants or fixed ARGB values. The returned lambda has a ColumnScope receiver,
 * so callers must invoke it inside a Column-based container.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppAmber
import app.theme.AppBlue
import app.theme.AppGreen
import app.theme.AppRed
import app.theme.AppRedLight
import app.theme.AppTeal
import app.theme.AppTealLight

// Content of a batch item card: header row, then a status badge
internal fun orderCardContent(card: BatchItem): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(card.status.emoji, fontSize = 20.sp)
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives the title column all leftover width, which pushes the quantity
            // column to the row's end.
            Column(Modifier.weight(1f)) {
                Text(card.title, fontWeight = FontWeight.SemiBold)
                Text(
                    "→ ${card.destination}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
            }
            // Right: quantity & note
            Column(horizontalAlignment = Alignment.End) {
                // The quantity gets the pieces suffix, so 5 renders as "5 шт".
                Text(
                    "${card.quantity} шт",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )
                Text(card.note, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
            }
        }
        Spacer(Modifier.height(6.dp))
        // This when has no else branch, so it covers every BatchItemStatus value; a new status
        // will not compile until it also gets a colour here and in statColor.
        val badgeColor = when (card.status) {
            BatchItemStatus.ORDERED  -> AppTealLight
            BatchItemStatus.DELIVERED -> Color(0xFFFEF3C7)
            // ISSUED reuses DELIVERED's colours, so the two badges differ only by their label.
            BatchItemStatus.ISSUED   -> Color(0xFFFEF3C7)
            BatchItemStatus.AVAILABLE -> Color(0xFFDBEAFE)
            BatchItemStatus.MISSING  -> AppRedLight
            BatchItemStatus.AT_WORK  -> Color(0xFFDCFCE7)
        }
        // RoundedCornerShape(50) rounds the corners at 50 percent, which gives the badge fully
        // rounded pill ends.
        Box(
            Modifier
                .background(badgeColor, RoundedCornerShape(50))
                .padding(horizontal = 8.dp, vertical = 2.dp)
        ) {
            val statColor = when (card.status) {
                BatchItemStatus.ORDERED  -> AppTeal
                BatchItemStatus.DELIVERED -> AppAmber
                BatchItemStatus.ISSUED   -> AppAmber
                BatchItemStatus.AVAILABLE -> AppBlue
                BatchItemStatus.MISSING  -> AppRed
                BatchItemStatus.AT_WORK  -> AppGreen
            }
            Text(card.status.label, color = statColor, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        }
    }
}
