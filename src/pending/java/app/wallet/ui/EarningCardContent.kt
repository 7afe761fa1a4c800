/*
 * Renders one earning as a card body in two rows. The first row holds an icon tile, a two-line
 * text column with date, quantity, basis, source and optional rate, and the amount. The second row
 * holds a status chip, an optional payout chip and the actions allowed for that status. The caller
 * owns the three callbacks and the inPayout busy flag, which swaps the actions for a spinner.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ExtendedColors
import com.talvitor.work.data.models.F3EarningDto

/**
 * accentColor tints only the status chip. inPayout is the caller's in-progress flag and is
 * separate from the earning's own isInPayout state, which drives the payout chip and action
 * choice.
 */
@Composable
internal fun ColumnScope.EarningCardContent(
    earning: F3EarningDto,
    palette: ExtendedColors,
    accentColor: Color,
    inPayout: Boolean,
    onEdit: () -> Unit,
    onPay: () -> Unit,
    onSubmit: () -> Unit,
) {
    Column(modifier = Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Hours-based earnings use the shared hours color and the rest use the palette's
            // success color. The same choice sets the tile's 13% alpha background and the icon
            // tint.
            val dotColor = if (earning.isHours()) ErrorStatus.hoursColor else palette.success
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(dotColor.copy(alpha = 0.13f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    if (earning.isHours()) N.g_2.x() else N.d_2.w(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = if (earning.isHours()) ErrorStatus.hoursColor else palette.success,
                )
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives this column all the width left between the 36dp tile and the
            // amount, so long text shrinks here rather than squeezing the amount.
            Column(modifier = Modifier.weight(1f)) {
                // The date and quantity label are joined by a middle dot and kept to one line.
                Text(
                    "${ErrorStatus.formatDate(earning.getWorkDate())} \u00b7 ${earning.getQtyLabel()}",
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                )
                // The rate segment, with a ruble sign, is appended only when getRate is non-null.
                // Otherwise the line ends after the source label.
                Text(
                    "${earning.getBasisLabel()} \u00b7 ${earning.getSourceLabel()}${earning.getRate()?.let { rate -> " \u00b7 ${CommonUtils.formatRate(rate.toDouble())} \u20bd" } ?: ""}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Text(
                ErrorStatus.formatAmount(earning.getAmountValue()),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
        }
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Surface(shape = RoundedCornerShape(99.dp), color = accentColor.copy(alpha = 0.13f)) {
                // A null status renders as an empty chip instead of failing.
                Text(
                    earning.getStatus().orEmpty(),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                    color = accentColor,
                    fontSize = 11.sp,
                )
            }
            // This chip follows the earning's own payout state, not the inPayout argument.
            if (earning.isInPayout()) {
                Spacer(Modifier.width(6.dp))
                Surface(shape = RoundedCornerShape(99.dp), color = ErrorStatus.hoursColor.copy(alpha = 0.1f)) {
                    Text(
                        "В выплате",
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                        color = ErrorStatus.hoursColor,
                        fontSize = 11.sp,
                    )
                }
            }
            // The weighted spacer pushes the spinner or the buttons to the row's right end.
            Spacer(Modifier.weight(1f))
            // While an action is running, a progress indicator replaces the buttons
            if (inPayout) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                // Only the exact strings draft and approved unlock actions. Any other or null
                // status shows no buttons.
                val isDraft = earning.getStatus() == "draft"
                // Drafts offer edit, send to payout and submit for approval.
                if (isDraft) {
                    TextButton(onClick = onEdit) { Text("Редактировать") }
                    TextButton(
                        onClick = onPay,
                        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                    ) { Text("К оплате") }
                    Button(
                        onClick = onSubmit,
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = palette.success),
                        contentPadding = PaddingValues(14.dp, 6.dp, 14.dp, 6.dp),
                    ) { Text("На согласование") }
                } else if (earning.getStatus() == "approved" && !earning.isInPayout()) {
                    // Approved earnings not yet in payout offer only the payout action. Approved
                    // earnings already in payout show nothing.
                    TextButton(
                        onClick = onPay,
                        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                    ) { Text("К оплате") }
                }
            }
        }
    }
}
