/*
 * Fills a lazy list with floor entries, each drawn by ItemContentLambda's case 0 layout, which
 * shares selected for cabinet taps.
 */
package app.cabinet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.lambda.IndexedListLambda

class LazyColumnContentLambda(
    private val selected: MutableState<Any?>,
    private val items: List<Any?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Created once per invoke and reused by every item; the list index passes straight
        // through.
        val content = ItemContentLambda(items, selected, 0)
        scope.items(
            count = items.size,
            key = IndexedListLambda(items, 13),
            contentType = IndexedListLambda(items, 14),
            itemContent = { index -> content(this, index) }
        )
    }
}
