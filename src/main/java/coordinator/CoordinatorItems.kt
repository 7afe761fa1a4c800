package coordinator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The fixed pieces of the coordinator's lists. */
object CoordinatorItems {
    // The dashboard's fixed rows (DashboardLazyContent).
    val overviewHeader: @Composable LazyItemScope.() -> Unit = {
        Text("Сводка", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(top = 8.dp))
    }
    val activityHeader: @Composable LazyItemScope.() -> Unit = {
        Text("Активность", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(top = 8.dp))
    }
    val emptySitesPlaceholder: @Composable LazyItemScope.() -> Unit = { Text("Объектов пока нет", modifier = Modifier.padding(16.dp)) }
    val navigationHeader: @Composable LazyItemScope.() -> Unit = {
        Text("Разделы", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(top = 8.dp))
    }
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }

    val createTaskLabel: @Composable RowScope.() -> Unit = { Text("Создать") }
    val activeTasksFooter: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }
    val pendingTasksHeader: @Composable LazyItemScope.() -> Unit = {
        Text("В работе", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
    }
    val completedTasksHeader: @Composable LazyItemScope.() -> Unit = {
        Text("Выполненные", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
    }
    val noTasksPlaceholder: @Composable LazyItemScope.() -> Unit = {
        Text("Задач пока нет", color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(16.dp))
    }
}
