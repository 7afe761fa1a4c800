package app.curator.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.curator.CuratorForemanDto

/** The crews: one row per foreman (his name, team size and shifts today), else the entry's text. */
@Composable
fun CrewList(items: List<Any?>, navController: NavController) {
    Column(Modifier.fillMaxWidth()) {
        items.forEach { item ->
            val foreman = item as? CuratorForemanDto
            ListItem(
                headlineContent = { Text(foreman?.displayName ?: item.toString()) },
                supportingContent = { foreman?.let { Text("Бригада: ${it.teamSize}, смен сегодня: ${it.totalShiftsToday}") } },
            )
        }
    }
}
