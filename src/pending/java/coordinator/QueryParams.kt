/*
 * Restart block that recomposes one of three composables, passing along the captured block, the
 * captured content and the current composer.
 */
package coordinator

import app.messenger.ui.MessengerComposables
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Restart lambda that re-invokes one of three composables with updated changed flags. */
internal class QueryParams(
    private val block: () -> Unit,
    private val content: @Composable () -> Unit,
    private val changedBits: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags are derived from the captured changedBits with bit 1 set, while the changed
        // argument goes unused. Kind 0 and kind 1 pick the two ProgressRow sections, and any other
        // value picks the messenger composable.
        val newChanged = updateChangedFlags(changedBits or 1)
        when (kind) {
            0 -> ProgressRow.ActionSection(block, content, composer, newChanged)
            1 -> ProgressRow.ContentSection(block, content, composer, newChanged)
            else -> MessengerComposables.ActionContent(block, content, composer, newChanged)
        }
    }
}
