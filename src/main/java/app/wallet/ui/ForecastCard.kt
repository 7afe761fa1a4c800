/*
 * Returns a ColumnScope body that lays out a month's payout forecast. It shows a header with the
 * month and year, then the needed and on-account amounts, then a divider. Last comes one of two
 * outcomes: a success line or a shortfall row. The choice rests only on forecast.sufficient; the
 * card never compares needed with balance itself. Colors come from the theme, except the success
 * tint, which comes from the passed ExtendedColors.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.Color
import app.theme.ExtendedColors
import com.talvitor.work.data.models.F3ForecastDto
import java.util.Locale

/** Card content with the payout forecast for a month. */
internal fun ForecastCard(forecast: F3ForecastDto, colors: ExtendedColors): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Locale.ROOT keeps the uppercasing independent of the device locale, so letters such as i
        // are not turned into locale-specific capitals.
        val month = monthName(forecast.month).uppercase(Locale.ROOT)
        Text(
            "ПРОГНОЗ ЗА " + month + " " + forecast.year,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
        ValueRow("Нужно на выплаты", forecast.needed, false)
        ValueRow("На счету", forecast.balance, false)
        HorizontalDivider()
        if (forecast.sufficient) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // colors.success is converted with toULong and given to the Color constructor that
                // takes a packed value, so it must already hold packed Color bits.
                Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color(colors.success.toULong()))
                Spacer(Modifier.width(8.dp))
                // The text uses the same success tint as the icon, so both read as one status
                // line.
                Text("Средств достаточно", color = Color(colors.success.toULong()), fontWeight = FontWeight.Bold)
            }
        } else {
            // This row appears only when sufficient is false, and it is drawn in the theme's error
            // color.
            ValueRow("Не хватает", forecast.shortfall, true, MaterialTheme.colorScheme.error)
        }
    }
}
