/*
 * Renders a padded column that compares two lengths in running metres, the system-calculated
 * amount and the installer's self-report, separated by a divider. Each row gets an icon, a label,
 * a formatted value and a tint, and a null amount shows fallback text instead of a number.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.graphics.SystemCalculationIcon
import app.icons.InstallerReportIcon
import app.theme.ExtendedColors

@Composable
fun measurementsCard(
    measuredAmount: Double?,
    reportedAmount: Double?,
    style: ExtendedColors,
) {
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A null measured amount shows "нет замеров" instead of a number, and this row uses the
        // shared ErrorStatus system tint.
        measurementRow(
            painter = SystemCalculationIcon.icon(),
            label = "Рассчитано системой",
            value = measuredAmount?.let { "${it.formatMeters()} п.м." } ?: "нет замеров",
            tint = ErrorStatus.systemTint,
        )
        HorizontalDivider()
        // The tint is built from the theme's info value converted to ULong, the packed form that
        // Compose's Color accepts.
        measurementRow(
            painter = InstallerReportIcon.icon(),
            label = "Самоотчёт монтажника",
            value = reportedAmount?.let { "${it.formatMeters()} п.м." } ?: "нет",
            tint = Color(style.info.toULong()),
        )
    }
}
