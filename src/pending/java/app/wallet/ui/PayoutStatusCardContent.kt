/*
 * Draws a fixed info row that tells the user which service the payout goes through and that
 * self-employed status is checked automatically before the transfer. An icon sits to the left of a
 * two-line text column: a title in the primary text colour and an explanation in the secondary
 * colour. It takes no arguments and every text is hard-coded, so the card looks the same wherever
 * it is placed.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.ui.unit.dp
import app.ui2.getSendIcon

/**
 * Declared on ColumnScope, so it can only be called inside a Column, although nothing from that
 * scope is used.
 */
@Composable
fun ColumnScope.PayoutStatusCardContent() {
    // ============================================================================
    // INFO BLOCK - Rocket Work status
    // ============================================================================
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so the icon is treated as decorative and screen readers read
        // only the text beside it.
        Icon(
            imageVector = getSendIcon(),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = SecondaryTextColor
        )

        Spacer(modifier = Modifier.width(11.dp))

        Column {
            // Title
            Text(
                text = "Выплата через Rocket Work",
                color = PrimaryTextColor,
                // Font weight member could not be identified, kept as compiled
                fontWeight = V0.B_2.D,
                style = MaterialTheme.typography.labelLarge
            )

            // Description
            Text(
                text = "Статус самозанятого проверяется автоматически перед переводом",
                color = SecondaryTextColor,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
