/*
 * Shows a small caption above a large bold value whose color the caller chooses; being private, it
 * is visible only within this file.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun LabelledText(
    title: String,
    value: String,
    valueColor: androidx.compose.ui.graphics.Color,
) {
    Column(modifier = Modifier.padding(14.dp)) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall.copy(letterSpacing = 0.6.sp),
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The "tnum" feature requests tabular, equal-width digits, so a changing number keeps the
        // same width instead of shifting the layout.
        Text(
            text = value,
            color = valueColor,
            style = MaterialTheme.typography.headlineMedium.copy(
                fontWeight = FontWeight.Bold,
                fontFeatureSettings = "tnum",
            ),
        )
    }
}
