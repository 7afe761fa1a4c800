/*
 * Draws the body of one wallet act card: a header with the avatar, name, item count and label, the
 * formatted total and a status pill, then an optional hint for signed acts and a row of actions
 * chosen by the act's state. The caller supplies the colours and every click handler, and this
 * composable keeps no state of its own. The busy flag, derived from showActions and showDetails,
 * is shared by every action button that takes an enabled argument.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ExtendedColors
import app.ui.buttons.ButtonLambda
import com.talvitor.work.data.models.WalletActDto

@Composable
fun ColumnScope.WalletActCardContent(
    walletAct: WalletActDto,
    statusColor: Color,
    statusContentColor: Color,
    showActions: Boolean,
    showDetails: Boolean,
    onVirtualDraftClick: () -> Unit,
    palette: ExtendedColors,
    onPayClick: () -> Unit,
    onSignClick: () -> Unit,
    onDraftClick: () -> Unit,
) {
    // Action buttons are disabled while either operation is in progress
    val busy = showActions || showDetails
    Column(Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TeamMemberRow(walletAct.initials, 40.dp)
            Spacer(Modifier.width(11.dp))
            // weight(1f) gives the name column all the width left after the avatar and the amount
            // column, so a long name is cut with an ellipsis on one line instead of pushing the
            // amount off the card.
            Column(Modifier.weight(1f)) {
                // A null userName shows a dash rather than an empty line.
                Text(
                    text = walletAct.userName ?: "—",
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Builds the summary from itemsCount and label, so itemsCount 3 and label L give
                // "3 кабинетов · L".
                Text(
                    text = "${walletAct.itemsCount} кабинетов · ${walletAct.label}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = ErrorStatus.formatAmount(walletAct.totalDouble),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Black,
                    maxLines = 1,
                )
                // A 99dp corner radius is more than half the pill's height, and Compose clamps it,
                // so the status always draws as a fully rounded pill.
                Surface(
                    modifier = Modifier.padding(top = 3.dp),
                    shape = RoundedCornerShape(99.dp),
                    color = statusColor,
                ) {
                    // A null status becomes an empty string, which leaves an empty pill in
                    // statusColor.
                    Text(text = walletAct.status.orEmpty(), color = statusContentColor)
                }
            }
        }
        // The hint appears only for the exact lowercase status "signed"; any other spelling or a
        // null status skips it.
        if (walletAct.status == "signed") {
            Spacer(Modifier.height(9.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = ErrorStatus.highlightColor,
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = "Подписан → отметь выплату → Rocket Work → чек ФНС",
                    color = ErrorStatus.highlightColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        Spacer(Modifier.height(11.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(9.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Branch order matters: a virtual draft is caught first whatever its status, so it
            // never reaches the signed or paid cases. A status outside draft, signed and paid,
            // including null, matches no branch and leaves only the trailing button.
            when {
                walletAct.isVirtualDraft || walletAct.status == "draft" -> {
                    // A virtual draft gets one full-width button. A stored draft gets an outlined
                    // button bound to the same onVirtualDraftClick handler, plus a pay button; the
                    // two split the width equally because each has weight 1f.
                    if (walletAct.isVirtualDraft) {
                        Button(
                            onClick = onVirtualDraftClick,
                            modifier = Modifier.weight(1f),
                            enabled = !busy,
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = ErrorStatus.highlightColor),
                            content = ButtonLambda(busy, 5),
                        )
                    } else {
                        OutlinedButton(
                            onClick = onVirtualDraftClick, modifier = Modifier.weight(1f),
                            enabled = !busy, shape = RoundedCornerShape(12.dp),
                            content = PhotoStatus.draftButtonContent
                        )
                        Button(
                            onClick = onPayClick,
                            modifier = Modifier.weight(1f),
                            enabled = !busy,
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = palette.accent),
                            content = ButtonLambda(busy, 6),
                        )
                    }
                }

                walletAct.status == "signed" -> Button(
                    onClick = onSignClick,
                    modifier = Modifier.weight(1f),
                    enabled = !busy,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = palette.accent),
                    content = ButtonLambda(busy, 7),
                )

                // The paid marker is not a button. Its Row takes weight 1f so the trailing button
                // stays at the right edge, as the weighted buttons keep it there in the other
                // branches.
                walletAct.status == "paid" -> Row(
                    Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = palette.accent,
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(text = "Выплачено", color = palette.accent, fontWeight = FontWeight.Bold)
                }
            }
            // Every act that is not a virtual draft gets this trailing outlined button after
            // whichever branch ran. It has no enabled argument, so busy never disables it.
            if (!walletAct.isVirtualDraft) {
                OutlinedButton(
                    onClick = onDraftClick,
                    shape = RoundedCornerShape(12.dp),
                    content = PhotoStatus.trailingButtonContent,
                )
            }
        }
    }
}
