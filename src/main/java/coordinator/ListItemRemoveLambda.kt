/*
 * When invoked, removes the element at the stored index from list; variants other than 0 and 1
 * remove it only while list holds more than one element.
 */
package coordinator

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Lambda

class ListItemRemoveLambda(private val list: SnapshotStateList<*>, private val index: Int, private val variant: Int) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> list.removeAt(index)
            1 -> list.removeAt(index)
            // Последний оставшийся элемент не удаляется
            else -> if (list.size > 1) list.removeAt(index)
        }
    }
}
