/*
 * Builds one clickable search-result row for a query inside a lazy list item. The kind picks one
 * of two row variants, which differ in the NavigateAction code, the TextBlockContent code and the
 * SearchListSlots pair. The router and the query go into the NavigateAction used as the click
 * handler, and the query also becomes the headline.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coordinator.NavigateAction
import app.action.TextBlockContent
import app.routing.Router

class SearchResultContent(
    private val kind: Int,
    private val client: Router,
    private val query: String,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (kind) {
            // Kind 0 uses codes 2 and 4 with the primary slots; any other kind uses 3 and 5 with
            // the secondary slots.
            0 -> ListItem(
                modifier = Modifier.clickable(onClick = NavigateAction(2, client, query)),
                headlineContent = TextBlockContent(query, 4),
                supportingContent = SearchListSlots.primarySupporting,
                leadingContent = SearchListSlots.primaryLeading,
            )
            else -> ListItem(
                modifier = Modifier.clickable(onClick = NavigateAction(3, client, query)),
                headlineContent = TextBlockContent(query, 5),
                supportingContent = SearchListSlots.secondarySupporting,
                leadingContent = SearchListSlots.secondaryLeading,
            )
        }
    }
}
