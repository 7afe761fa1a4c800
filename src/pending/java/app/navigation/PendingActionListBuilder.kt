/*
 * Fills a LazyListScope with one item per pending action. It reads pendingState once per call, so
 * the count, key, content type and row content all share one snapshot of the list. Variant 0 gives
 * no key and a content type that is null for every item, while other variants key each item by its
 * entity id.
 */
package app.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.talvitor.work.data.local.database.entities.PendingActionEntity
import com.talvitor.work.presentation.screens.offline.PendingActionsViewModel

class PendingActionListBuilder(
    private val pendingState: MutableState<List<PendingActionEntity>>,
    private val viewModel: PendingActionsViewModel,
    private val variant: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope): Unit {
        when (variant) {
            0 -> {
                val pendingActions = pendingState.value
                val count = pendingActions.size
                val contentType = PendingListItemAccessor(pendingActions, 0)
                val itemContent = PendingActionItemContent(pendingActions, viewModel, 0)
                // With a null key, items are identified by position, so a row's saved state
                // follows its place in the list rather than the action shown there.
                lazyListScope.items(
                    count,
                    null,
                    contentType
                ) { index -> itemContent(this, index) }
                return
            }

            else -> {
                val pendingActions = pendingState.value
                val count = pendingActions.size
                // The accessor is typed Function1 of Any?, so this cast to (Int) -> Any is
                // unchecked; it holds at run time because generic types are erased.
                @Suppress("UNCHECKED_CAST")
                val key = PendingListItemAccessor(pendingActions, 2) as (Int) -> Any
                val contentType = PendingListItemAccessor(pendingActions, 3)
                val itemContent = PendingActionItemContent(pendingActions, viewModel, 1)
                lazyListScope.items(
                    count,
                    key,
                    contentType
                ) { index -> itemContent(this, index) }
                return
            }
        }
    }
}
