/*
 * Draws a month switcher row for a lazy list: a back arrow, a month-and-year label and a forward
 * arrow. The label is built only from the month and year arguments. The arrows change the shared
 * monthState offset and clear selectedMonth through MonthStepAction, so the label changes only
 * when the caller passes new values.
 */
package app.installer.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

@Composable
fun LazyItemScope.MonthHeaderItem(
    month: Int,
    year: Int,
    monthState: MutableIntState,
    selectedMonth: MutableState<Int?>,
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // remember has no keys, so the action is built once and keeps the monthState and
        // selectedMonth objects from the first composition. Step 0 always moves back.
        val previous = remember { MonthStepAction(monthState, selectedMonth, 0) }
        IconButton(onClick = previous) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
        }
        val months = listOf("Январь", "Февраль", "Март", "Апрель", "Май", "Июнь", "Июль", "Август", "Сентябрь", "Октябрь", "Ноябрь", "Декабрь")
        // Months are zero-based, and coerceIn keeps the index inside the twelve labels: 12 shows
        // the last name and -1 the first.
        val label = months[month.coerceIn(0, 11)] + " " + year
        Text(label, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        // Step 1 changes the offset only while it is below 0. At offset 0 a press does nothing and
        // keeps the selection.
        val next = remember { MonthStepAction(monthState, selectedMonth, 1) }
        IconButton(onClick = next) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}
