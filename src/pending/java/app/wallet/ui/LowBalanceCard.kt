/*
 * Returns a ColumnScope body: a padded row with a warning icon beside two lines of text in the
 * warning color. The second line embeds the balance's lowThreshold, formatted by formatMoney. The
 * body never checks the actual balance against that threshold. Whether the card appears at all is
 * left to the caller.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ExtendedColors
import com.talvitor.work.data.models.F3CompanyBalanceDto

/** Card content warning that the company balance is below its threshold. */
internal fun LowBalanceCard(colors: ExtendedColors, balance: F3CompanyBalanceDto): @Composable ColumnScope.() -> Unit = {
    Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(N.d_2.x(), contentDescription = null, modifier = Modifier.size(24.dp), tint = colors.warning)
        // An 11dp gap separates the icon from the text column.
        Spacer(Modifier.width(11.dp))
        // Weight 1f gives the text column all the width left after the icon and spacer, so long
        // threshold text wraps instead of overflowing the row.
        Column(modifier = Modifier.weight(1f)) {
            Text("Низкий остаток", color = colors.warning, fontWeight = FontWeight.Bold)
            // At 0.85 alpha, the body text keeps the warning hue but is dimmer than the bold
            // title.
            Text(
                "Порог " + formatMoney(balance.lowThreshold) + ". Пополните счёт перед выплатами.",
                color = colors.warning.copy(alpha = 0.85f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
