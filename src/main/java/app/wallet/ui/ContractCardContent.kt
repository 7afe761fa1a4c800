/*
 * Builds two Compose pieces for the wallet screen. The first is a warning card asking the user to
 * accept the self-employed services contract, with two equal-width buttons whose clicks go
 * straight to the caller's lambdas. The second is a payout row showing a label, a status line, the
 * gross amount and a chevron. Neither piece keeps state: everything comes from the parameters and
 * the Material theme, so callers own what happens on click.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ExtendedColors
import com.talvitor.work.data.models.F3PayoutDto

/**
 * The card holds no state of its own, so signing and viewing are handled entirely by the onSign
 * and onView lambdas the caller passes in.
 */
@Composable
internal fun ColumnScope.ContractCardContent(
    palette: ExtendedColors,
    onSign: () -> Unit,
    onView: () -> Unit,
) {
    val typography = MaterialTheme.typography
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has a null content description, so screen readers skip it. Its tint takes
            // the palette value through toULong, the packed form that the Color value class wraps.
            Icon(
                campaignIcon(),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = Color(palette.onWarningContainer.toULong()),
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Weight 1f gives the text column the row width left after the 22dp icon and the 10dp
            // spacer, so the long explanation wraps instead of pushing the row wider.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    "Примите Договор с самозанятым",
                    color = Color(palette.onWarningContainer.toULong()),
                    fontWeight = FontWeight.Medium,
                    style = typography.labelLarge,
                )
                // Same color as the title at 85% alpha, so the explanation reads as secondary to
                // the heading.
                Text(
                    "Чтобы выводить деньги, нужно принять условия Договора об оказании услуг (НПД).",
                    color = Color(palette.onWarningContainer.toULong()).copy(alpha = 0.85f),
                    style = typography.bodySmall,
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(9.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons use weight 1f, so they split the row width equally after the 9dp gap.
            Button(
                onClick = onSign,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(14.dp),
                content = { SignActionLabel() },
            )
            // The colors here replace the outlined button's usual transparent container with a
            // WalletSecondaryContainer fill.
            OutlinedButton(
                onClick = onView,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = WalletSecondaryContainer),
                content = { ViewActionLabel() },
            )
        }
    }
}

@Composable
private fun SignActionLabel() {
}

@Composable
private fun ViewActionLabel() {
}

/**
 * Shows the payout's period when it is non-null; a null period falls back to the kind label. The
 * caller picks the status color.
 */
@Composable
internal fun ColumnScope.PayoutRow(payout: F3PayoutDto, statusColor: Color) {
    val typography = MaterialTheme.typography
    Row(
        modifier = Modifier.padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(payout.getPeriod() ?: payout.getKindLabel(), fontWeight = FontWeight.Medium)
            Text(payout.getStatusDisplay(), color = statusColor, style = typography.bodySmall)
        }
        // The left column has weight 1f, so the formatted gross amount and the chevron are pushed
        // to the right edge.
        Text(formatMoney(payout.getGross()), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Spacer(modifier = Modifier.width(6.dp))
        Icon(chevronRightIcon(), contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
