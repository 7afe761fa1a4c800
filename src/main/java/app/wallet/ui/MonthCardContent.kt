/*
 * Draws one month row: a left arrow that calls onViewStatement, the month's name with its hours
 * count beneath, and a right arrow that calls onRequestInvoice.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import com.talvitor.work.data.models.WalletActDto

/**
 * Declared on ColumnScope, so it can only be called inside a Column. It treats month as 1-based
 * and shows hours as a bare integer with no unit.
 */
@Composable
fun ColumnScope.MonthCardContent(onViewStatement: () -> Unit, onRequestInvoice: () -> Unit, month: Int, hours: Int) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // Both arrow icons pass a null contentDescription, so the icons themselves give
        // accessibility services no label.
        IconButton(onClick = onViewStatement) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null) }
        // weight(1f) gives the centre column all the width the two icon buttons leave, keeping the
        // labels centred between them. For example, month 3 reads index 2, while month 0 reads
        // index -1, gets null from getOrNull and shows "0".
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            // Falls back to the month number when it has no Russian name
            Text(WalletActDto.RU_MONTHS.getOrNull(month - 1) ?: month.toString(), fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleMedium)
            Text(hours.toString(), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        IconButton(onClick = onRequestInvoice) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) }
    }
}
