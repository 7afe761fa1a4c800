/*
 * Shows a wallet transaction as three icon rows with dividers between them: cabinet number with
 * the object name as secondary text, linear meters, and the accrual description. Each main value
 * falls back to an em dash when missing.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.WalletTxDto

@Composable
internal fun ColumnScope.WalletTxCardContent(tx: WalletTxDto) {
    Column {
        // The number sign is always shown, and only the number itself falls back to a dash. The
        // object name is passed through as is.
        InfoRow(
            icon = N.c_2.u(),
            label = "Кабинет",
            value = "\u2116 ${tx.getCabinetNumber() ?: "\u2014"}",
            secondary = tx.getObjectName(),
        )
        Divider(modifier = Modifier.padding(start = 52.dp))
        InfoRow(icon = N.d_2.w(), label = "Погонные метры", value = tx.getMetersFromDescription() ?: "\u2014")
        Divider(modifier = Modifier.padding(start = 52.dp))
        InfoRow(icon = M2.x_2.u(), label = "Начисление", value = tx.getDescription() ?: "\u2014")
    }
}
