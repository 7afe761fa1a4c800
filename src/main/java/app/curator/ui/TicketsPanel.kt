/*
 * Hosts the ticket screen's scrolling content in a full-size LazyColumn with 16 dp content padding
 * and 12 dp between items. Every argument is handed on to ticketsContent, which supplies the
 * items.
 */
package app.curator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

@Composable
fun TicketsPanel(
    compact: Boolean,
    tickets: List<*>,
    openTickets: List<*>,
    inProgressTickets: List<*>,
    resolvedTickets: List<*>,
    navController: NavController,
    isList: MutableState<Boolean>
) {
    val paddingValues = PaddingValues(16.dp)
    val verticalArrangement = Arrangement.spacedBy(12.dp)
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = paddingValues,
        verticalArrangement = verticalArrangement
    ) {
        // isList is passed as the MutableState holder itself, not its current value, so the callee
        // works on the same state the caller owns and any write to it is seen by both.
        ticketsContent(
            compact,
            tickets,
            openTickets,
            inProgressTickets,
            resolvedTickets,
            navController,
            isList
        )
    }
}
