/*
 * Returns a composable lambda with a ColumnScope receiver, so it must be invoked inside a
 * column-like container. The lambda draws one padded row: on the left, a weighted column holding a
 * label and a price-times-quantity line, and on the right, the bold total. The three arguments are
 * captured when the lambda is built. Numbers are formatted with ErrorStatus.formatNumber and
 * AmountStyle.formatAmount.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Card content: per-person label with "price × quantity" on the left,
 * the total amount on the right.
 */
internal fun CardContentLambda(
    total: Double,
    price: Double?,
    quantity: Double
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 with fill = true gives this column all the width left after the total text is
        // measured, so the total stays pinned at the row's end.
        Column(
            modifier = Modifier
                .weight(1.0f, true)
        ) {
            Text(
                text = "К оплате каждому",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
            // A null price is shown as zero; for example, price = null and quantity = 3 yields the
            // formatted 0 × 3 line instead of failing.
            val priceK = (price ?: 0.0)
            // Both numbers use the same formatter, and the ruble sign is appended once at the end
            // of the whole line.
            Text(
                text =
                    "${ErrorStatus.formatNumber(priceK)} × " +
                            "${ErrorStatus.formatNumber(quantity)} ₽",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Sits outside the weighted column, so it takes only its own measured width.
        Text(
            text = AmountStyle.formatAmount(total),
            color = AmountStyle.amountColor,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp
        )
    }
}
