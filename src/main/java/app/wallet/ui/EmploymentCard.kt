/*
 * Shows a card telling the user they are employed under an employment contract, so payments arrive
 * as salary outside the app and only the accrual history is shown here. The caller supplies both
 * the click handler and the button's content.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun EmploymentCard(onClick: () -> Unit, content: @Composable (() -> Unit)) {
    Card {
        Row(Modifier.padding(13.dp), verticalAlignment = Alignment.CenterVertically) {
            // A 34 dp rounded tile with the accent colour at 12% opacity, holding an 18 dp check
            // mark in full accent colour. contentDescription is null, so screen readers skip the
            // icon.
            Box(
                Modifier.size(34.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(WalletAccentColor.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Default.Check, contentDescription = null, Modifier.size(18.dp), tint = WalletAccentColor)
            }
            Spacer(Modifier.width(11.dp))
            // Weight 1f lets the two text lines take all width the icon and the button leave, so
            // the button stays at the row's end.
            Column(Modifier.weight(1f)) {
                Text(
                    "Вы оформлены по трудовому договору",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge
                )
                Text(
                    "Выплаты идут зарплатой, мимо приложения. Здесь — только история начислений.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The button draws whatever composable the caller passes, so its label is set outside
            // this file.
            TextButton(onClick = onClick) { content() }
        }
    }
}
