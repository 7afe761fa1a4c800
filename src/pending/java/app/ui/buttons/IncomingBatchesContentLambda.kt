/*
 * Restart lambda for the incoming batches screen: when Compose recomposes the scope, it calls
 * IncomingBatchesScreen again with the captured modifier, click callback and view model, and it
 * ignores the incoming int.
 */
package app.ui.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.talvitor.work.data.models.IncomingBatchDto
import com.talvitor.work.presentation.components.IncomingBatchesViewModel
import utils.PresentationUtils
import kotlin.jvm.internal.Lambda

/**
 * Re-invokes the incoming batches screen when its scope is recomposed.
 */
internal class IncomingBatchesContentLambda(
    private val commands: Modifier,
    private val bonus: (IncomingBatchDto) -> Unit,
    private val composable: IncomingBatchesViewModel,
    private val changed: Int,
    private val defaults: Int,
    private val n: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        when (n) {
            // Every n makes the same call. OR-ing 1 sets bit 0 of the changed mask so the screen
            // recomposes rather than skips, and defaults is forwarded unchanged.
            0 -> PresentationUtils.IncomingBatchesScreen(commands, bonus, composable, composer, updateChangedFlags(changed or 1), defaults)
            else -> PresentationUtils.IncomingBatchesScreen(commands, bonus, composable, composer, updateChangedFlags(changed or 1), defaults)
        }
    }
}
