/*
 * Fills a lazy list with one item per contact from the group-creation UI state, taking item keys
 * and content types from IdExtractor and each row's content from ComposeItemLambda, which also
 * gets the view model and itemsProvider.
 */
package app.messenger.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.driver.ui.IdExtractor
import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel

class ContactListBuilder(
    val itemsProvider: MutableState<*>,
    val state: State<CreateGroupUiState>,
    val viewModel: CreateGroupViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The state is read on each invoke, so every rebuild of the list uses the latest contacts.
        val contacts = state.value.objects
        val size = contacts.size
        lazyListScope.items(
            count = size,
            key = IdExtractor(contacts, 16) as (Int) -> Any,
            contentType = IdExtractor(contacts, 17),
            itemContent = ComposeItemLambda(
                contacts,
                viewModel,
                itemsProvider,
                14
            )
        )
    }
}
