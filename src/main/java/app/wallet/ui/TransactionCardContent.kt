/*
 * Renders one wallet credit row: an icon, a text column with the cabinet, object and acceptance
 * date above an accepted-report pill, and the credited amount at the right. Every text is
 * single-line and ellipsized, and the palette's success color links the pill and the amount.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.WalletTxDto
import app.theme.ExtendedColors

@Composable
private fun TransactionCardContent(transaction: WalletTxDto, palette: ExtendedColors) {
    Row(
        modifier = Modifier.padding(11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TransactionIcon()
        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives this column the width left after the icon, spacers and amount, so long
        // text is cut off rather than pushing the amount out of the row.
        Column(modifier = Modifier.weight(1f)) {
            val cabinetNumber = transaction.cabinetNumber ?: "—"
            val metersNum = transaction.metersFromDescription
            // Example: a null cabinet with meters 12 gives "Кабинет — · 12", and cabinet 5 with no
            // meters gives "Кабинет 5".
            val meters = if (metersNum != null) " · $metersNum" else ""
            Text(
                "Кабинет $cabinetNumber$meters",
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge
            )

            // Object name and acceptance date, whichever are present
            val createdAt = transaction.createdAt
            // When both parts are null the list is empty, so the line renders as an empty string.
            Text(
                listOfNotNull(
                    transaction.objectName,
                    if (createdAt != null) "принят " + formatDate(createdAt) else null
                ).joinToString(" · "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )

            Spacer(modifier = Modifier.height(5.dp))

            // A 99 dp corner radius makes the pill fully round at this height, and its background
            // is the success color at 12% opacity.
            Surface(
                shape = RoundedCornerShape(99.dp),
                color = Color(palette.success.toULong()).copy(alpha = 0.12f)
            ) {
                ReportAcceptedLabel(palette)
            }
        }

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            "+" + formatMoney(transaction.amount),
            color = Color(palette.success.toULong()),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
    }
}
