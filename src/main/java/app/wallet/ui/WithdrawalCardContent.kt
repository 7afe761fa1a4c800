/*
 * Renders one curator withdrawal as a card, using only the passed DTO and callbacks and holding no
 * state of its own. The top row shows the avatar, the name, a payout subtitle and the formatted
 * amount, followed by a fixed hint row. A bottom row holds two equal-width buttons. The primary
 * button's callback depends on the withdrawal status, while the outlined button is the same for
 * every status.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.glyphs.InfoIcon
import app.theme.ExtendedColors
import com.talvitor.work.data.models.CuratorWithdrawalDto

@Composable
fun WithdrawalCardContent(
    withdrawal: CuratorWithdrawalDto,
    colors: ExtendedColors,
    onApprove: () -> Unit,
    onReject: () -> Unit,
    onConfirm: () -> Unit
) {
    Column(modifier = Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ProfileAvatar(
                initials = withdrawal.initials,
                size = 40.dp
            )
            Spacer(modifier = Modifier.width(11.dp))
            // weight(1f) gives the name column whatever width the avatar and amount leave, so the
            // amount keeps its natural size and a long name is cut to one ellipsized line.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = withdrawal.userName,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // paymentDetails wins over paymentMethod. If both are null, listOfNotNull drops
                // the second part and only the fixed label remains. For example, details null and
                // method "card" gives "самозанятый · на card".
                Text(
                    text = listOfNotNull("самозанятый", (withdrawal.paymentDetails ?: withdrawal.paymentMethod)?.let { "на $it" }).joinToString(" · "),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // maxLines = 1 keeps the amount from wrapping under the name column.
            Text(
                text = formatAmount(withdrawal.amount),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription marks the icon as decorative, and the text beside it
            // carries the meaning.
            Icon(
                imageVector = InfoIcon,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = PayoutHintColor
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = "После одобрения → Rocket Work → карта + чек ФНС",
                color = PayoutHintColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Spacer(modifier = Modifier.height(11.dp))
        // Every button gets weight(1f), so the two buttons shown always split the row evenly.
        Row(horizontalArrangement = Arrangement.spacedBy(9.dp)) {
            // Pending withdrawals get the approve action, all others the alternative one
            if (withdrawal.status == "pending") {
                // This is an exact, case-sensitive string match, so any other status value takes
                // the onConfirm branch.
                Button(
                    onClick = onApprove,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colors.accent),
                    content = WithdrawalButtonLabels.approve
                )
            } else {
                Button(
                    onClick = onConfirm,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colors.accent),
                    content = WithdrawalButtonLabels.reject
                )
            }
            // Shown for every status, this button always calls onReject and is tinted with the
            // theme's error colour.
            OutlinedButton(
                onClick = onReject,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
                content = WithdrawalButtonLabels.confirm
            )
        }
    }
}
