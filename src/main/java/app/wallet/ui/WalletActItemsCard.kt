/*
 * Renders an act's items as a stacked list with one row per item. Each row shows a cabinet title,
 * an optional subtitle built from the object name and meters, and the formatted amount at the
 * right edge.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.WalletActDto

@Composable
fun ColumnScope.WalletActItemsCard(act: WalletActDto) {
    Column {
        act.items.forEachIndexed { i, it ->
            if(i > 0) HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
            Row(modifier = Modifier.fillMaxWidth().padding(13.dp), verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f gives the text column the leftover width, which keeps the amount
                // pinned to the end of the row.
                Column(modifier = Modifier.weight(1f)) {
                    // A null cabinet number shows a dash instead.
                    Text(
                        "Кабинет ${it.cabinetNumber ?: "—"}",
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Null parts are dropped before joining. For example, name "A" with meters 3
                    // gives "A · 3 п.м.", and meters alone gives "3 п.м.".
                    val sub = listOfNotNull(it.objectName, it.meters?.let { "$it п.м." }).joinToString(" · ")
                    // The subtitle is omitted when both parts are null or the joined text is
                    // blank.
                    if(sub.isNotBlank()) Text(
                        sub,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Text(ErrorStatus.formatAmount(it.amountDouble), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
            }
        }
    }
}
