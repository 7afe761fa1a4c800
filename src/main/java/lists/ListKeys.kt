package lists

import com.talvitor.work.data.models.Task
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTaskDto

/**
 * Keys and content types of the coordinator's task lists: odd cases key a row by its task's id
 * (25 the own tasks, 23 and 27 the coordinator's tasks), even cases give the row's content type.
 */
class ListKeys(private val items: List<*>, private val caseIndex: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (caseIndex) {
        25 -> (items[index] as Task).id
        23, 27 -> (items[index] as CoordinatorTaskDto).id
        26 -> "task"
        else -> "coordinator_task"
    }
}
