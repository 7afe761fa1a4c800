/*
 * Builds the header row of a lazy report list. A title showing the report count sits on the left,
 * and a button on the right opens a dialog by setting the caller's flag.
 */
package coordinator

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

@Composable
fun LazyItemScope.ReportsHeaderItem(
    reports: List<Any>,
    showDialog: MutableState<Boolean>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "Отчёты (${reports.size})",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge,
        )
        // Only sets the flag to true; closing the dialog is left to whoever owns showDialog.
        Button(onClick = { showDialog.value = true }) {
            Text(text = "")
        }
    }
}
