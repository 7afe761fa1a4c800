/*
 * Renders an act's status as a medium-weight text label in the caller's color, at one of three
 * sizes chosen by variant.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.WalletActDto

@Composable
internal fun WalletActRow(variant: Int, act: WalletActDto, color: Color) {
    // Variant 0 is the smallest (10sp text, 7 by 2dp padding) and is the only one that shows "Не
    // собран" for a virtual draft instead of the status text. Variant 1 uses 11sp. Any other
    // value, including negatives, gets 12sp with 11 by 4dp padding.
    when (variant) {
        0 -> Text(if (act.isVirtualDraft()) "Не собран" else act.getStatusDisplay(), modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp), color = color, fontSize = 10.sp, fontWeight = FontWeight.Medium)
        1 -> Text(act.getStatusDisplay(), modifier = Modifier.padding(horizontal = 9.dp, vertical = 4.dp), color = color, fontSize = 11.sp, fontWeight = FontWeight.Medium)
        else -> Text(act.getStatusDisplay(), modifier = Modifier.padding(horizontal = 11.dp, vertical = 4.dp), color = color, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}
