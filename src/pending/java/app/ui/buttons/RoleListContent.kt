/*
 * Acts as a one-argument function that either adds rows to a lazy list or grid scope, or renders a
 * single item by index; kind selects which. itemContent renders each element of items. The list
 * and grid kinds receive the scope as p1, and kind 6 receives an Int index.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

// Item content of the app's lazy lists and grids; kind selects the layout.
class RoleListContent(
    val kind: Int,
    val itemContent: (Any?) -> Any?,
    val items: List<Any?>
) : (Any?) -> Any? {

    /**
     * Fixes kind 6 and uses source directly as itemContent.
     */
    constructor(source: Q.y4_2, items: List<Any?>) : this(6, source, items)

    /**
     * The type of p1 depends on kind: LazyGridScope for 1, an Int for 6, and LazyListScope for
     * every other value. Any other type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // No key is given, so rows are identified by position only. Kind 2 behaves the same way.
        0 -> (p1 as LazyListScope).items(items) { item -> itemContent(item) }
        // Keys pair each item's index with its hashCode, so equal items or a hash collision
        // still get distinct keys.
        1 -> (p1 as LazyGridScope).itemsIndexed(items, key = { index, item -> "$index:${item.hashCode()}" }) { _, item -> itemContent(item) }
        2 -> (p1 as LazyListScope).items(items) { item -> itemContent(item) }
        3 -> {
            val lazy = p1 as LazyListScope
            // At most ten rows are shown. With 25 items, ten rows appear, then a button reading
            // "Показать все 25 строк"; with ten or fewer there is no button.
            val firstItems = items.take(10)
            lazy.items(firstItems) { item -> itemContent(item) }
            if (items.size > 10) {
                lazy.item {
                    OutlinedButton(onClick = { }, Modifier.fillMaxWidth()) {
                        Text("Показать все ${items.size} строк")
                    }
                }
            }
            Unit
        }
        // The header item receives the whole list and goes before the keyed rows, without a key of
        // its own. Kind 5 does the same with ModalBodyLayout.
        4 -> { val lazy = p1 as LazyListScope; lazy.item { ModalHeader(items) }; lazy.itemsIndexed(items, key = { index, item -> "$index:${item.hashCode()}" }) { _, item -> itemContent(item) } }
        5 -> { val lazy = p1 as LazyListScope; lazy.item { ModalBodyLayout(items) }; lazy.itemsIndexed(items, key = { index, item -> "$index:${item.hashCode()}" }) { _, item -> itemContent(item) } }
        // The index must lie in 0 until items.size, or items[...] throws
        // IndexOutOfBoundsException. This kind returns itemContent's result directly.
        6 -> itemContent(items[p1 as Int])
        // The same index-and-hash keyed rows as kinds 4 and 5, without a leading item. Any kind
        // above 7 also lands in the identical else branch.
        7 -> (p1 as LazyListScope).itemsIndexed(items, key = { index, item -> "$index:${item.hashCode()}" }) { _, item -> itemContent(item) }
        else -> (p1 as LazyListScope).itemsIndexed(items, key = { index, item -> "$index:${item.hashCode()}" }) { _, item -> itemContent(item) }
    }
}
