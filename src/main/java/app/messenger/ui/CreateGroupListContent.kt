/*
 * Fills a lazy list with the group-creation rows in a fixed order: a header, an item that takes
 * the search state, an optional section built from the selection, a pinned footer and a member
 * item. Each call adds one list entry, so reordering the calls reorders the screen.
 */
package app.messenger.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.CreateGroupListContent(
    shape: RoundedCornerShape,
    groupId: Long,
    viewModel: CreateGroupViewModel,
    selectedIds: State<CreateGroupUiState>,
    searchState: MutableState<String>,
    timestamp: Long,
    listState: MutableState<Any?>,
    members: List<*>
) {
    item {
        GroupHeaderSection(shape, groupId, viewModel, selectedIds)
    }

    item {
        CreateGroupListItem(shape, groupId, viewModel, selectedIds, searchState)
    }

    // Reading the state here means a change in the selection rebuilds the list and adds or drops
    // this entry.
    if (selectedIds.value.selectedIds.isNotEmpty()) {
        item {
            ContactListSection(selectedIds, groupId, viewModel)
        }
    }

    // stickyHeader needs the ExperimentalFoundationApi opt-in above, and it stays pinned while the
    // member item scrolls beneath it.
    stickyHeader {
        CreateGroupFooter(timestamp, listState, selectedIds)
    }

    item {
        CreateGroupListItem(shape, groupId, members, selectedIds, viewModel)
    }
}
