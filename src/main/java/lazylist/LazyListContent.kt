package lazylist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState

/**
 * The rows of a padded lazy list (app.screens2.PaddedListContent): one row a entry of [items],
 * each showing the entry's text. [listState] is the list's scroll state as its screen holds it;
 * [kind] is the list the screen asks for (PaddedListContent passes 3).
 */
class LazyListContent(
    private val items: List<Any?>,
    private val listState: MutableState<LazyListState>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size, key = null) { index -> Text(items[index]?.toString().orEmpty()) }
    }
}
