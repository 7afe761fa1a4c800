/*
 * Picks the card composable for a task: kind 0 draws ClosedTaskCard, and any other kind draws
 * CoordinatorCards.
 */
package app.tasks.ui

import androidx.compose.runtime.Composable
import coordinator.CoordinatorCards
import com.talvitor.work.data.models.Task

internal class TaskComposableCall(private val kind: Int, private val task: Task) {
    @Composable
    operator fun invoke() {
        when(kind) {
            0 -> ClosedTaskCard(task)
            else -> CoordinatorCards(task)
        }
    }
}
