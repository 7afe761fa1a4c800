/*
 * Callback that replays an ElapsedTimer call with the stored task id, modifier and flag, ORing 1
 * into the changed mask; the incoming force argument is unused.
 */
package app.ui.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class TaskContentLambda(
    val taskId: Long,
    val payload: Modifier,
    val flag: Boolean,
    val changed: Int,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        ElapsedTimer(taskId, payload, flag, composer, updateChangedFlags(changed or 1), changedFlags)
    }
}
