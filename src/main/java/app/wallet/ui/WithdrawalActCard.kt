/*
 * Draws one row that sums up an act: an accented document icon tile, the act label above its item
 * count and formatted total, and a pill-shaped surface on the right that holds a WalletActRow. The
 * first Color parameter colours that pill. The last one is passed into WalletActRow together with
 * the act.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.WalletActDto
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description

@Composable
fun ColumnScope.WithdrawalActCard(
    actId: Color,
    act: WalletActDto,
    ownerId: Color,
) {
    Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        // The tile background uses the same accent at 12% opacity, so the full-accent icon stands
        // out on it.
        Box(
            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(12.dp)).background(ErrorStatus.accent.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center
        ) {
            // A null content description marks the icon as decorative for accessibility services.
            Icon(Icons.Outlined.Description, null, modifier = Modifier.size(20.dp), tint = ErrorStatus.accent)
        }
        Spacer(Modifier.width(12.dp))
        // Weight 1f lets the texts fill the space between the icon and the pill. A long label is
        // cut to one line with an ellipsis.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                "Акт · ${act.label}",
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                "${act.itemsCount} кабинетов · ${ErrorStatus.formatAmount(act.totalDouble)}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // A corner radius of 99 dp gives fully rounded ends to any pill shorter than 198 dp.
        Surface(shape = RoundedCornerShape(99.dp), color = actId) {
            WalletActRow(1, act, ownerId)
        }
    }
}
