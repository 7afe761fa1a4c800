/*
 * Draws one lazy-list row for the entity at the given index, along with two click handlers built
 * for that same entity. Variant 0 passes them to b_2.f with handler variants 0 and 1, and any
 * other variant passes them to b_2.g with 2 and 3, which again mean retry and then remove.
 */
package app.navigation

import android.support.v4.media.session.b_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvitor.work.data.local.database.entities.PendingActionEntity
import com.talvitor.work.presentation.screens.offline.PendingActionsViewModel

class PendingActionItemContent(
    private val items: List<PendingActionEntity>,
    private val viewModel: PendingActionsViewModel,
    private val variant: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (variant) {
            0 -> {
                // An index past the end throws here; the list builder takes the item count from
                // this same list, so its indices stay in range.
                val entity = items[index]
                b_2.f(
                    entity,
                    PendingActionClickHandler(viewModel, entity, 0),
                    PendingActionClickHandler(viewModel, entity, 1)
                )
            }

            else -> {
                val entity = items[index]
                b_2.g(
                    entity,
                    PendingActionClickHandler(viewModel, entity, 2),
                    PendingActionClickHandler(viewModel, entity, 3)
                )
            }
        }
    }
}
