package headers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import coordinator.TasksHeaderItem

/** The header of the unfiltered task list: the same title, count and create button as the tasks tab's. */
class ListHeaderItem(private val createTaskState: MutableState<*>, private val tasks: List<*>) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        TasksHeaderItem(createTaskState, tasks).invoke(scope)
    }
}
