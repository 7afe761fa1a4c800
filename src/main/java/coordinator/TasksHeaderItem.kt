/*
 * Draws the header row of a task list, with a bold title showing how many entries tasks holds on
 * one side and a create button on the other. The button's click is handled by StateAction built
 * over createTaskState.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import components.StateAction

class TasksHeaderItem(val createTaskState: MutableState<*>, val tasks: List<*>) {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The count is tasks.size at composition time. TaskListContent passes coordinatorTasks
            // here, so local tasks are not counted.
            Text(
                text = "Задачи (${tasks.size})",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            // The StateAction is remembered without keys, so the handler built on first
            // composition is reused and keeps the first createTaskState.
            Button(
                onClick = remember { StateAction(createTaskState, 28) },
                content = CoordinatorItems.createTaskLabel,
            )
        }
    }
}
