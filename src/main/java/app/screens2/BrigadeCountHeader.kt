/*
 * Shows a bold heading over a smaller summary line with the number of brigades and the total of
 * their active workers. Both figures are read from the passed state's current value, so the header
 * updates whenever that state changes.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State as MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BrigadeCountHeader(brigadesState: MutableState<ChiefBrigadesState>) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        Text(
            text = "Бригады фабрики",
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        // The brigade count is the list size and the worker count is the sum of each brigade's
        // activeCount. For example, three brigades with 4, 0 and 5 active workers give "3 бригад ·
        // 9 активных работников". An empty list gives 0 and 0.
        Text(
            text = "${brigadesState.value.brigades.size} бригад · ${brigadesState.value.brigades.sumOf { it.activeCount }} активных работников",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp
        )
    }
}
