/*
 * Draws one shift report entry as a padded column. The top row shows the employee name and the
 * shift date. Below it come four coloured duration values, then a line with the idle reason when
 * one exists, then a divider. The last row shows the rate, who the shift is assigned to and the
 * total amount. All data is read from the single entry field, and the class keeps no state of its
 * own. Dates are formatted by ScreenComposables.formatShiftDate, and durations come already
 * formatted from the entry's formatted properties.
 */
package app.reports

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.extendedColors
import com.talvitor.work.data.models.ShiftReportEntry

internal class ShiftReportCard2(
    private val entry: ShiftReportEntry,
) {
    /**
     * As an extension on ColumnScope, this can only be called from inside a column's content. The
     * body still builds its own inner Column with 12dp padding and 8dp spacing.
     */
    @Composable
    fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween puts the name at the left edge and the date at the right edge of the
            // full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                val employeeName = this@ShiftReportCard2.entry.userFullName
                // Falls back to userName when userFullName is null. For example, a null full name
                // with userName "u1" shows "u1".
                val text =
                    if (employeeName == null) {
                        this@ShiftReportCard2.entry.userName
                    } else {
                        employeeName
                    }
                Text(
                    text = text,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = ScreenComposables.formatShiftDate(this@ShiftReportCard2.entry.shiftDate),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The four values are spread across the row. Work uses the success colour, pause
                // the warning colour and idle the error colour, while total keeps the default.
                ScreenComposables.labeledValue(
                    label = "Общее",
                    value = this@ShiftReportCard2.entry.formattedTotalTime,
                )
                ScreenComposables.labeledValue(
                    label = "Работа",
                    value = this@ShiftReportCard2.entry.formattedWorkTime,
                    valueColor = extendedColors().success,
                )
                ScreenComposables.labeledValue(
                    label = "Пауза",
                    value = this@ShiftReportCard2.entry.formattedPauseTime,
                    valueColor = extendedColors().warning,
                )
                ScreenComposables.labeledValue(
                    label = "Простой",
                    value = this@ShiftReportCard2.entry.formattedIdleTime,
                    valueColor = MaterialTheme.colorScheme.error,
                )
            }

            // The idle-reason line appears only when idleReason is non-null, and it uses the error
            // colour to match the idle value above.
            if (this@ShiftReportCard2.entry.idleReason != null) {
                Text(
                    text = "Причина простоя: " + this@ShiftReportCard2.entry.idleReason,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            HorizontalDivider()

            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    // "%.0f" rounds the rate to a whole number with no decimals. For example,
                    // 349.6 shows as "Ставка: 350 ₽/ч".
                    Text(
                        text =
                            "Ставка: " +
                                "%.0f".format(this@ShiftReportCard2.entry.hourlyRate) +
                                " ₽/ч",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // assignedTo is added by string concatenation with no formatting.
                    Text(
                        text = "За кем: " + this@ShiftReportCard2.entry.assignedTo,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The total uses the same whole-number rounding. For example, 1249.5 is shown as
                // "1250 ₽", since the formatter rounds halves up.
                Text(
                    text = "%.0f ₽".format(this@ShiftReportCard2.entry.totalAmount),
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }
    }
}
