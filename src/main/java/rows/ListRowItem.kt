package rows

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.talvitor.work.data.models.Task
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTaskDto
import coordinator.CoordinatorTaskCard
import coordinator.TaskCardContent2

/**
 * One card of a task list: the own tasks (cases 9 and 21) through TaskCardContent2, the
 * coordinator's tasks (8 done, 10 pending) through CoordinatorTaskCard, each in its status colour.
 */
class ListRowItem(private val items: List<*>, private val caseIndex: Int) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        Card(Modifier.fillMaxWidth()) {
            when (caseIndex) {
                9, 21 -> {
                    val task = items[index] as Task
                    TaskCardContent2(statusColor(task.status), task)
                }
                else -> {
                    val task = items[index] as CoordinatorTaskDto
                    CoordinatorTaskCard(statusColor(task.status), task).invoke(this)
                }
            }
        }
    }

    private fun statusColor(status: String): Color = when (status) {
        "done", "completed" -> Color(0xFF2E7D32)
        "in_progress" -> Color(0xFFF9A825)
        else -> Color(0xFF2A4FE0)
    }
}
