/*
 * Shows a request-pending banner: a clock icon beside two lines of text, all tinted with the
 * theme's warning-container foreground colour. The first line gives the amount, formatted through
 * ErrorStatus.formatAmount, as awaiting approval. The second says a curator will review it within
 * a working day.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.Color
import app.theme.ExtendedColors

@Composable
fun PendingRequestCard(colors: ExtendedColors, amount: Double) {
    // Converted once, so the icon and both texts share one colour.
    val statusColor = Color(colors.onWarningContainer.toULong())
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Outlined.Schedule,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = statusColor,
        )
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the text column the width left after the icon and spacer, so long text
        // wraps instead of overflowing the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "Запрос на ${ErrorStatus.formatAmount(amount)} ждёт одобрения",
                color = statusColor,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The secondary line reuses the status colour at 80% alpha so it reads as subordinate
            // to the first.
            Text(
                text = "Куратор рассмотрит в течение рабочего дня",
                color = statusColor.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
