/*
 * Shows a title, a signed amount and a subtitle stacked vertically.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun WalletHeaderContent(
    title: String,
    amount: Double,
    isPositive: Boolean,
    timestamp: Long,
    subtitle: String
) {
    Column {
        Text(title)
        // A plus sign is prefixed only when isPositive, and the Double prints as is, so 1500.0
        // gives "+1500.0".
        Text(
            text = "${(if (isPositive) "+" else "")}${amount}",
            fontSize = 16.sp
        )
        Text(subtitle)
    }
}
