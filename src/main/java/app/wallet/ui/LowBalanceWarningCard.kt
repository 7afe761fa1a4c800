/*
 * Shows a one-line low-balance warning as a row with a warning icon, a 10dp gap and fixed
 * medium-weight text. Both the icon tint and the text colour are built the same way from
 * `text1.onWarningContainer`: it is converted with `toULong()` and wrapped in `Color`, so the two
 * always match. Being a `ColumnScope` extension, it can only be called inside a Column.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ExtendedColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.ui.graphics.Color

@Composable
internal fun ColumnScope.LowBalanceWarningCard(
    text1: ExtendedColors,
) {
    Row(
        modifier = Modifier.padding(13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With `contentDescription` null, screen readers skip the icon, so the text next to it
        // carries the whole meaning.
        Icon(
            imageVector = Icons.Outlined.WarningAmber,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = Color(text1.onWarningContainer.toULong()),
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = "Низкий остаток на счёте компании — пополните перед выплатами",
            color = Color(text1.onWarningContainer.toULong()),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
