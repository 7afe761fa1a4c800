/*
 * Draws a padded two-line card body: a muted small label above a bold, single-line value shown in
 * the caller's chosen color.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * As a ColumnScope extension it can only be called inside a Column, and its own inner Column adds
 * 13dp padding on every side.
 */
@Composable
fun ColumnScope.WalletCardContent(title: String, value: String, valueColor: Color) {
    val typography = MaterialTheme.typography
    val appColors = MaterialTheme.colorScheme

    Column(
        modifier = Modifier.padding(13.dp)
    ) {
        Text(
            text = title,
            color = appColors.onSurfaceVariant,
            style = typography.labelMedium
        )
        // The value is cut to one line with an ellipsis, so a long amount never makes the card
        // taller.
        Text(
            text = value,
            color = valueColor,
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
