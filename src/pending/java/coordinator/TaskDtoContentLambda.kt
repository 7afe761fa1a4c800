/*
 * Wraps a task as a composable content function: when invoked, it renders the task with
 * ProgressRow.content if dispatch is 0 and with ProgressRow.alternate otherwise, passing accLevel
 * along. The Int argument p1 is ignored.
 */
package coordinator

import androidx.compose.runtime.Composer
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTaskDto

class TaskDtoContentLambda(val task: CoordinatorTaskDto, val accLevel: Int, val dispatch: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        if (dispatch == 0) {
            ProgressRow.content(task, composer, accLevel.toInt())
        } else {
            ProgressRow.alternate(task, composer, accLevel.toInt())
        }
    }
}
