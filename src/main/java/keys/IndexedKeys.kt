package keys

import com.talvitor.work.data.models.Task

/** Keys (case 22: the task's id) and the content type (other cases) of an unfiltered task list. */
class IndexedKeys(private val items: List<*>, private val caseIndex: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (caseIndex) {
        22 -> (items[index] as Task).id
        else -> "task"
    }
}
