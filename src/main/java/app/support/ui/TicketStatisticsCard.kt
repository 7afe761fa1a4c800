/*
 * Renders a ticket statistics card: a bold title, a 12 dp gap, then a row of four labeled counts
 * spaced evenly. Each count is the size of a list in the CuratorSupportUiState read from the given
 * State, so the card recomposes when that state changes. Status counts are tinted with colors
 * taken from getShapes().
 */
package app.support.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.getShapes

@Composable
private fun ColumnScope.TicketStatisticsCard(ticketsState: State<CuratorSupportUiState>) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        Text(
            text = "Статистика тикетов",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The total keeps the default color; lists of sizes 5, 2, 1 and 2 show as "5", "2",
            // "1" and "2".
            LabeledText(
                label = "Всего",
                text = ticketsState.value.allTickets.size.toString(),
            )
            // The open, inProgress and resolved colors are read from getShapes() on each
            // recomposition.
            LabeledText(
                label = "Открыто",
                text = ticketsState.value.openTickets.size.toString(),
                color = getShapes().open
            )
            LabeledText(
                label = "В работе",
                text = ticketsState.value.inProgressTickets.size.toString(),
                color = getShapes().inProgress
            )
            LabeledText(
                label = "Решено",
                text = ticketsState.value.resolvedTickets.size.toString(),
                color = getShapes().resolved
            )
        }
    }
}
