/*
 * Draws a notice row with an info icon and a small text saying that payouts go as salary under an
 * employment contract outside the app and that the wallet shows only accruals. As a ColumnScope
 * extension, it can only be called inside a column.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun ColumnScope.EarningsCardContent() {
    // Centers the icon vertically against text that may wrap onto several lines.
    Row(
        modifier = Modifier.padding(13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so it has no content description; both it and the text use the
        // StatusError colors.
        Icon(
            Icons.Outlined.Info,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = StatusError.accent,
        )
        Spacer(Modifier.width(11.dp))
        Text(
            "Выплаты идут зарплатой по трудовому договору, мимо приложения. Кошелёк показывает только начисления.",
            color = StatusError.text,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
