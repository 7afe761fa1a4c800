/*
 * Shares content lambdas for wallet actions. WITHDRAW fills a Row-scoped slot, such as a button's
 * content, with a wallet icon, an 8 dp gap and a bold label. UNCLASSIFIED and ANONYMOUS take a
 * flag, an optional string and a list and do nothing with them.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBalanceWallet

object WalletActionContent {
    /**
     * The icon has a null content description, so accessibility services read only the text label.
     */
    val WITHDRAW: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Outlined.AccountBalanceWallet,
            null,
            Modifier.size(18.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text("Вывести деньги", fontWeight = FontWeight.Bold)
    }
    val UNCLASSIFIED: (Boolean, String?, List<*>) -> Unit = { _, _, unclassified -> }
    val ANONYMOUS: (Boolean, String?, List<*>) -> Unit = { _, _, _ -> }
}
