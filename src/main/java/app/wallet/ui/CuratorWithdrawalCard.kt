/*
 * Shows one curator withdrawal as a centred column: an initials avatar, the user name, a line
 * naming where the money goes, and the formatted amount in large bold type.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.talvitor.work.data.models.CuratorWithdrawalDto

@Composable
private fun CuratorWithdrawalCard(w: CuratorWithdrawalDto) {
    Column(
        Modifier.padding(18.dp).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        InitialsAvatar(w.initials, size = 54)
        Text(
            w.userName,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleMedium
        )
        // The destination falls back in order: paymentDetails, then paymentMethod, then the
        // literal "карту". Only null triggers a fallback. For example, null details and method
        // "СБП" give "самозанятый · на СБП".
        Text(
            "самозанятый · на ${w.paymentDetails ?: w.paymentMethod ?: "карту"}",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            formatAmount(w.amount),
            fontSize = 34.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
