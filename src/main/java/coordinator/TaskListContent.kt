/*
 * Fills a LazyColumn with task sections, and the constructor chosen by argument order sets mode:
 * MutableState second gives mode 1, and MutableState last gives mode 0. Mode 0 shows a header,
 * then the active local tasks. It then shows coordinator tasks split into a pending section sorted
 * by priority and a completed section, plus a placeholder when both lists are empty. Any other
 * mode shows a header and then every entry of tasks in its given order.
 */
package coordinator

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.talvitor.work.data.models.Task
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTaskDto
import headers.ListHeaderItem
import keys.IndexedKeys
import lists.ListKeys
import rows.ListRowItem
import taskviews.ActiveTasksHeader

class TaskListContent : (LazyListScope) -> Unit {
    val mode: Int
    val tasks: List<*>
    val state: MutableState<*>
    val coordinatorTasks: List<*>

    constructor(tasks: List<*>, state: MutableState<*>, coordinatorTasks: List<*>) {
        mode = 1
        this.tasks = tasks
        this.state = state
        this.coordinatorTasks = coordinatorTasks
    }

    constructor(tasks: List<*>, coordinatorTasks: List<*>, state: MutableState<*>) {
        mode = 0
        this.tasks = tasks
        this.coordinatorTasks = coordinatorTasks
        this.state = state
    }

    override fun invoke(lazyListScope: LazyListScope) {
        when (mode) {
            0 -> {
                // The header counts coordinatorTasks, not local tasks.
                lazyListScope.item { TasksHeaderItem(state, coordinatorTasks).invoke(this) }
                val active = tasks.filter { invoke ->
                    val task = invoke as Task
                    // Only "new" and "in_progress" count as active; local tasks with any other
                    // status, or a null status, appear nowhere in mode 0.
                    listOf("new", "in_progress").contains(task.status)
                }
                if (active.isNotEmpty()) {
                    lazyListScope.item { ActiveTasksHeader(active, 7).invoke(this) }
                    // The two ListKeys instances bind to the key and contentType parameters of
                    // items. Keys must stay unique across every section of this list.
                    lazyListScope.items(active.size, ListKeys(active, 25), ListKeys(active, 26)) { index ->
                        ListRowItem(active, 9).invoke(this, index)
                    }
                    lazyListScope.item(content = CoordinatorItems.activeTasksFooter)
                }
                // Sort rank: high and urgent are 0, normal and medium are 1, low is 2. Unlisted or
                // null priorities map to null, which compareBy sorts before 0. Because sortedWith
                // is stable, equal ranks keep their input order, so [low, null, urgent] becomes
                // [null, urgent, low].
                val mapOfInstance =
                    mapOf("high" to 0, "urgent" to 0, "normal" to 1, "medium" to 1, "low" to 2)
                val pending = coordinatorTasks.filter { invoke ->
                    val dtoStatus = (invoke as CoordinatorTaskDto).status
                    dtoStatus == "new" || dtoStatus == "in_progress"
                }
                // Pending coordinator tasks are ordered by priority
                val pendingInstance = pending.sortedWith(
                    compareBy<Any?> { mapOfInstance[(it as CoordinatorTaskDto).priority] },
                )
                // A coordinator task whose status is neither pending nor "done" or "completed"
                // appears in no section.
                val completed = coordinatorTasks.filter { invoke ->
                    val dtoStatus = (invoke as CoordinatorTaskDto).status
                    dtoStatus == "done" || dtoStatus == "completed"
                }
                if (pendingInstance.isNotEmpty()) {
                    lazyListScope.item(content = CoordinatorItems.pendingTasksHeader)
                    lazyListScope.items(
                        pendingInstance.size,
                        ListKeys(pendingInstance, 27),
                        ListKeys(pendingInstance, 28),
                    ) { index ->
                        ListRowItem(pendingInstance, 10).invoke(this, index)
                    }
                }
                if (completed.isNotEmpty()) {
                    lazyListScope.item(content = CoordinatorItems.completedTasksHeader)
                    lazyListScope.items(completed.size, ListKeys(completed, 23), ListKeys(completed, 24)) { index ->
                        ListRowItem(completed, 8).invoke(this, index)
                    }
                }
                // The check looks at the raw lists. If tasks exist but none of them fits a
                // section, the list shows only the header and no placeholder.
                if (coordinatorTasks.isEmpty() && tasks.isEmpty()) {
                    lazyListScope.item(content = CoordinatorItems.noTasksPlaceholder)
                }
            }

            else -> {
                // Mode 1 has no status filtering or sorting; every entry of tasks gets a row.
                lazyListScope.item { ListHeaderItem(state, coordinatorTasks).invoke(this) }
                val listInstance = tasks
                // IndexedKeys(listInstance, 22) binds to the key parameter of items and
                // IndexedKeys(listInstance, 23) to contentType.
                lazyListScope.items(
                    listInstance.size,
                    IndexedKeys(listInstance, 22),
                    IndexedKeys(listInstance, 23),
                ) { index ->
                    ListRowItem(listInstance, 21).invoke(this, index)
                }
            }
        }
    }
}
