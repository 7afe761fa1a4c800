/*
 * Renders the body of a sheet for collecting a payout: a title, an explanation, a basis selector,
 * a description of the chosen basis and a collect button. The basis lives in a MutableState owned
 * by the caller and shared with the segments, so the description and the value passed to onCollect
 * both follow the current choice.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The opt-in is required because SingleChoiceSegmentedButtonRow is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnScope.EarningsSheetContent(
    month: Int,
    year: Int,
    isCollecting: Boolean,
    onCollect: (String) -> Unit,
    basis: MutableState<String>,
) {
    // Only the exact value "monthly" gives the period text with the month name and year; any other
    // basis, including an empty string, is described as on-demand collection.
    val text = if (basis.value == "monthly") {
        "За ${monthName(month)} $year — все одобренные начисления периода."
    } else {
        "По запросу — все одобренные несвязанные начисления."
    }
    Column(
        modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Text("Собрать выплату", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        Text(
            "Соберём одобренные начисления + бонусы/штрафы в один черновик выплаты.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // The segments get the same basis state, so a recomposition after it changes updates the
        // description below.
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            PayoutBasisSegments(basis)
        }
        Text(
            text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // onCollect gets the basis read at click time, not at composition; while isCollecting is
        // true the button is disabled, so a second collect cannot start.
        Button(
            onClick = { onCollect(basis.value) },
            modifier = Modifier.fillMaxWidth().height(50.dp),
            enabled = !isCollecting,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = StatusError.accent),
        ) {
            // While collecting, the label is swapped for a spinner inside the disabled button.
            if (isCollecting) {
                CircularProgressIndicator()
            } else {
                Text("Собрать выплату")
            }
        }
    }
}
